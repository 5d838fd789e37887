package unnamed;

public class AdConfigResult {
}
