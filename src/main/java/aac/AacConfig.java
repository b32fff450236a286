/*
 * Per-stream audio settings: an object-type flag from the profile string, an on/off switch, and
 * new encoder and sink instances.
 */
package aac;

/**
 * Aac configuration object
 */
public class AacConfig {

    public static final int[] shortTypes = {6, 13};
    public static final int[] longTypes = {2, 3};

    // 0 for "AAC-lbr", 1 otherwise
    public final int objectType;

    public boolean enabled = true;
    public final e.e.a.b.b.b_2 sink;
    public final e.e.a.b.b.a encoder;

    public AacConfig(final String profile) {
        // Case-insensitive, so "aac-LBR" also gives 0; a null profile throws.
        objectType = profile.equalsIgnoreCase("AAC-lbr") ? 0 : 1;

        encoder = new e.e.a.b.b.a();

        sink = new e.e.a.b.b.b_2();
    }
}
