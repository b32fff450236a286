package app.beacon;

/**
 * Fixed-size circular buffer of the latest samples.
 */
public class RingBuffer {

    public final int size = 3;
    public final double[] samples = new double[size];
    public int index = 0;

    public void add(double sample) {
        samples[index % size] = sample;
        index++;
    }

    public double get(int i) {
        // Indexes raw slots, not oldest-to-newest order, which is enough for averaging.
        return samples[i];
    }

    // Number of stored samples, at most the buffer size.
    public int size() {
        // Example: after 5 adds this returns 3.
        return index >= size ? size : index;
    }


}
