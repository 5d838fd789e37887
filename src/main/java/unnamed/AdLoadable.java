/*
 * For each source name, gives a new channel adapter and the source's priority as an int.
 */
package unnamed;

/**
 * A slot of AdapterResolver: creates the channel adapter of a source, sized by the source's parallel count.
 */
public interface AdLoadable {

    AdAdapter createAdapter(String sourceName);

    int getPriority(String sourceName);
}
