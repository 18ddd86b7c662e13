// Stand-in for the Mobile Ads SDK's internal WAV format description.
package adsdk;

public final class WavFormat {
    public final int audioFormat;
    public final int channelCount;
    public final int sampleRate;
    public final int blockAlign;
    public final int bitsPerSample;
    public final byte[] extraData;

    public WavFormat(int audioFormat, int channelCount, int sampleRate, int blockAlign, int bitsPerSample, byte[] extraData) {
        this.audioFormat = audioFormat;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.blockAlign = blockAlign;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
