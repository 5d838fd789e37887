package unnamed;

/**
 * A module that ClassPairRegistrar registers (TimedSdkInitializer implements it); no caller asks it for more than its type.
 */
public interface DeviceSource extends RegistryModule {
}
