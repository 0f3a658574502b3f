package app.run;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The host's part of a device's media decoders, for ExoPlayer under Robolectric (whose MediaCodecList is empty):
 * an H.264 video and an AAC audio decoder. Robolectric's MediaCodec decodes nothing: each hands its input on as
 * its output, so a lecture's file is read, its tracks are selected and the player plays it through; the video
 * renderer draws nothing here and Robolectric's AudioTrack takes the sound without playing it.
 */
public final class MediaDecoders {
    private static final String[][] DECODERS = {{MediaFormat.MIMETYPE_VIDEO_AVC, "device.avc.decoder"}, {MediaFormat.MIMETYPE_AUDIO_AAC, "device.aac.decoder"}};
    private static final int BUFFER_SIZE = 256 * 1024;

    private MediaDecoders() {
    }

    /** Adds the decoders to the device; Robolectric removes them after each test, so a test that plays media adds them itself. */
    public static void install() {
        for (String[] decoder : DECODERS) {
            boolean video = decoder[0].startsWith("video");
            MediaFormat format = video ? MediaFormat.createVideoFormat(decoder[0], 1920, 1080) : new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, decoder[0]);
            int[] profiles = video ? new int[] {MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline, MediaCodecInfo.CodecProfileLevel.AVCProfileMain,
                    MediaCodecInfo.CodecProfileLevel.AVCProfileHigh} : new int[] {MediaCodecInfo.CodecProfileLevel.AACObjectLC};
            MediaCodecInfo.CodecProfileLevel[] levels = new MediaCodecInfo.CodecProfileLevel[profiles.length];
            for (int i = 0; i < profiles.length; i++) {
                levels[i] = new MediaCodecInfo.CodecProfileLevel();
                levels[i].profile = profiles[i];
                levels[i].level = video ? MediaCodecInfo.CodecProfileLevel.AVCLevel51 : 0;
            }
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(format).setIsEncoder(false).setProfileLevels(levels);
            if (video) capabilities.setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(decoder[1]).setIsEncoder(false)
                    .setCapabilities(capabilities.build()).build());
            ShadowMediaCodec.addDecoder(decoder[1], new ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE, (in, out) -> out.put(in)));
        }
        // ExoPlayer keeps the decoders it found for a format; an earlier test's player found none.
        MediaCodecUtil.clearDecoderInfoCache();
    }
}
