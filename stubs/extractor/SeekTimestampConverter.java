// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter, which the library keeps protected: turns a seek
// time into the target value that the binary search looks for.
package extractor;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
