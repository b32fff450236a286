/*
 * Mutable holder for sample bytes, a length, a completion flag and 1024 frame slots.
 */
package aac;

public class SampleBuffer {
    public boolean complete;
    public byte[] data;
    public int length;
    public byte[][] frames = new byte[1024][];
    public int count = 0;
}
