package unnamed;

/**
 * The reporting side of a module (ReportSource extends it); its callers call none of its members.
 */
public interface Reportable {
}
