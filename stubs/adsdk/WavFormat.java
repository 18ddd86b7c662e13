// Stand-in for the Mobile Ads SDK's internal WAV format description. Nothing here reads a format's
// fields, so it keeps none of them.
package adsdk;

public final class WavFormat {
    public WavFormat(int audioFormat, int channelCount, int sampleRate, int blockAlign, int bitsPerSample, byte[] extraData) {
    }
}
