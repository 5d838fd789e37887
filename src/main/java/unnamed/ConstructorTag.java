package unnamed;

/** Marker parameter of AdPlacementCache's holder-only constructor. */
public final class ConstructorTag {
}
