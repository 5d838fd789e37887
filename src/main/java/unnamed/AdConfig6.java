package unnamed;

public class AdConfig6 {
}
