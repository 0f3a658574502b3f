package app.ui;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.google.android.exoplayer2.Format;

import app.function.Predicate2;
import app.media.AudioCapabilitiesHolder;
import app.platform.AndroidUtils;

/**
 * A predicate whose test depends on kind. Kind 0 expects obj to be a TestQuestionSolutionModel and
 * target a TestQuestionModel. Every other kind expects target to be an AudioCapabilitiesHolder and
 * obj a Format. A mismatch throws ClassCastException.
 */
public final class FilterPredicate implements Predicate2 {
    public final int kind;
    public final Object target;

    public FilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return m5.f_2.g(((TestQuestionSolutionModel) obj).getId(), ((TestQuestionModel) this.target).getQuestionId());
            default:
                AudioCapabilitiesHolder audioCapabilitiesHolder = (AudioCapabilitiesHolder) this.target;
                Format format = (Format) obj;
                boolean z;
                // The renderer flag, the surround flag and the capabilities are read under the
                // holder's lock, so one decision sees a consistent state.
                synchronized (audioCapabilitiesHolder.lock) {
                    z = false;
                    // A format with at most two channels always passes. Every format also passes
                    // when the channel check is off or surround is disabled. For example, a stereo
                    // format with channelCount 2 passes without any capability check.
                    if (audioCapabilitiesHolder.renderer.channelCountCheckEnabled && !audioCapabilitiesHolder.surroundDisabled && format.channelCount > 2) {
                        String mimeType = format.sampleMimeType;
                        boolean isDolby = false;
                        if (mimeType != null) {
                            // Only these four MIME types count as Dolby. A null or any other type
                            // does not.
                            switch (mimeType) {
                                case "audio/eac3-joc":
                                case "audio/ac3":
                                case "audio/ac4":
                                case "audio/eac3":
                                    isDolby = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Multichannel Dolby audio passes unless supported capabilities exist on API 32+; then they decide
                        if (isDolby && (AndroidUtils.SDK_INT < 32 || audioCapabilitiesHolder.capabilities == null || !audioCapabilitiesHolder.capabilities.supported)) {
                            z = true;
                        } else if (AndroidUtils.SDK_INT >= 32) {
                            // The format passes only if the capabilities are supported, enabled
                            // and available, and accept the format with the current audio
                            // attributes.
                            AudioCapabilitiesHolder.Capabilities capabilities = audioCapabilitiesHolder.capabilities;
                            if (capabilities != null && capabilities.supported && capabilities.isEnabled() && audioCapabilitiesHolder.capabilities.isAvailable() && audioCapabilitiesHolder.capabilities.supportsFormat(audioCapabilitiesHolder.audioAttributes, format)) {
                                z = true;
                            }
                        }
                    } else {
                        z = true;
                    }
                }
                // This stays false for a multichannel non-Dolby format below API 32, such as a
                // 6-channel audio/opus format on API 31.
                return z;
        }
    }
}
