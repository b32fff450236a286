package app.client.core.managers.bluetooth.crypto;

/**
 * The 16-byte block digest (MD2, RFC 1319) that a BT lock login hashes key and challenge with.
 * The caller pads the last block itself: buffer holds the open block, processBlock folds a block
 * into the checksum (scratch), encryptBlock mixes a block into the 48-byte state out, whose first
 * 16 bytes from outOffset are the digest.
 */
public class BlockDigest {
    private static final int[] S = {
            41, 46, 67, 201, 162, 216, 124, 1, 61, 54, 84, 161, 236, 240, 6, 19,
            98, 167, 5, 243, 192, 199, 115, 140, 152, 147, 43, 217, 188, 76, 130, 202,
            30, 155, 87, 60, 253, 212, 224, 22, 103, 66, 111, 24, 138, 23, 229, 18,
            190, 78, 196, 214, 218, 158, 222, 73, 160, 251, 245, 142, 187, 47, 238, 122,
            169, 104, 121, 145, 21, 178, 7, 63, 148, 194, 16, 137, 11, 34, 95, 33,
            128, 127, 93, 154, 90, 144, 50, 39, 53, 62, 204, 231, 191, 247, 151, 3,
            255, 25, 48, 179, 72, 165, 181, 209, 215, 94, 146, 42, 172, 86, 170, 198,
            79, 184, 56, 210, 150, 164, 125, 182, 118, 252, 107, 226, 156, 116, 4, 241,
            69, 157, 112, 89, 100, 113, 135, 32, 134, 91, 207, 101, 230, 45, 168, 2,
            27, 96, 37, 173, 174, 176, 185, 246, 28, 70, 97, 105, 52, 64, 126, 15,
            85, 71, 163, 35, 221, 81, 175, 58, 195, 92, 249, 206, 186, 197, 234, 38,
            44, 83, 13, 110, 133, 40, 132, 9, 211, 223, 205, 244, 65, 129, 77, 82,
            106, 220, 55, 200, 108, 193, 171, 250, 36, 225, 123, 8, 12, 189, 177, 74,
            120, 136, 149, 139, 227, 99, 232, 109, 233, 203, 213, 254, 59, 0, 29, 57,
            242, 239, 183, 14, 102, 88, 208, 228, 166, 119, 114, 248, 235, 117, 75, 10,
            49, 68, 80, 180, 143, 237, 31, 26, 219, 153, 141, 51, 159, 17, 131, 20};

    public final byte[] out = new byte[48];
    public int outOffset;
    public final byte[] buffer = new byte[16];
    public int bufferPos;
    public final byte[] scratch = new byte[16];

    public void update(byte[] in, int off, int len) {
        for (int i = 0; i < len; i++) {
            buffer[bufferPos++] = in[off + i];
            if (bufferPos == buffer.length) {
                processBlock(buffer);
                encryptBlock(buffer);
                bufferPos = 0;
            }
        }
    }

    /** Folds one block into the checksum. */
    public void processBlock(byte[] block) {
        int last = scratch[15] & 0xff;
        for (int i = 0; i < 16; i++) {
            scratch[i] ^= (byte) S[((block[i] & 0xff) ^ last)];
            last = scratch[i] & 0xff;
        }
    }

    /** Mixes one block into the state. */
    public void encryptBlock(byte[] block) {
        for (int i = 0; i < 16; i++) {
            out[outOffset + 16 + i] = block[i];
            out[outOffset + 32 + i] = (byte) (block[i] ^ out[outOffset + i]);
        }
        int t = 0;
        for (int round = 0; round < 18; round++) {
            for (int k = 0; k < 48; k++) {
                out[outOffset + k] ^= (byte) S[t];
                t = out[outOffset + k] & 0xff;
            }
            t = (t + round) & 0xff;
        }
    }

    public void reset() {
        java.util.Arrays.fill(out, (byte) 0);
        java.util.Arrays.fill(buffer, (byte) 0);
        java.util.Arrays.fill(scratch, (byte) 0);
        bufferPos = 0;
    }
}
