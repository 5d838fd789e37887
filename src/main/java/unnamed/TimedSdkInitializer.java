package unnamed;

/**
 * The DeviceSource module that ClassPairRegistrar registers; the start creates it with the other modules.
 */
public class TimedSdkInitializer extends AppContextHolder implements DeviceSource {
}
