/*
 * Combines RegistryModule and Reportable and adds a FROM constant decoded at class initialisation.
 */
package unnamed;

public interface ReportSource extends RegistryModule, Reportable {
    String FROM = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
