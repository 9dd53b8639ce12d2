/*
 * Maps group status text to NzbgetGroupStatus and back as a single string value. deserialize
 * upper-cases the input and matches exact spellings first, including several aliases for the two
 * post-processing states. It then falls back to prefix and substring checks for terminal states,
 * and finally to Unknown. serialize writes one fixed spelling per constant.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import io.ktor.http.cio.MultipartEvent$Epilogue;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class NzbgetGroupStatusSerializer implements KSerializer {
    /**
     * The serializer holds no per-call state, so this one shared instance can serve every call.
     */
    public static final NzbgetGroupStatusSerializer INSTANCE = new NzbgetGroupStatusSerializer();

    public static final PrimitiveSerialDescriptor descriptor = MultipartEvent$Epilogue.PrimitiveSerialDescriptor("NzbgetGroupStatus", PrimitiveKind$INT.INSTANCE$8);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Upper-casing with Locale.ROOT makes matching case-insensitive and independent of the
        // default locale, so "paused" and "Paused" both reach the PAUSED case.
        String raw = decoder.decodeString().toUpperCase(Locale.ROOT);
        // Normalize a few known spellings
        switch (raw) {
            case "QUEUED": return NzbgetGroupStatus.Queued;
            case "PAUSED": return NzbgetGroupStatus.Paused;
            case "DOWNLOADING": return NzbgetGroupStatus.Downloading;
            case "PARCHECK": return NzbgetGroupStatus.ParCheck;
            case "REPAIR": return NzbgetGroupStatus.Repair;
            case "UNPACK": return NzbgetGroupStatus.Unpack;
            case "POST_UNPACK_RENAMING": return NzbgetGroupStatus.PostUnpackRenaming;
            case "MOVING": return NzbgetGroupStatus.Moving;
            // These three spellings collapse to one constant, so serialize can only write back
            // PP_QUEUED, not the text that was read.
            case "PP-QUEUED":
            case "PP_QUEUED":
            case "QUEUED/PP": return NzbgetGroupStatus.PostProcessingQueued;
            case "PP-SCRIPT":
            case "PP_SCRIPT":
            case "POST-PROCESSING": return NzbgetGroupStatus.PostProcessingScript;
            case "QS_QUEUED": return NzbgetGroupStatus.QueueScriptQueued;
            case "QS_EXECUTING": return NzbgetGroupStatus.QueueScriptExecuting;
            default:
                // Heuristics for terminal states
                if (StringsKt.startsWith(raw, "SUCCESS", false)) {
                    return NzbgetGroupStatus.Success;
                }
                // Any other value containing ERROR anywhere counts as Failure; for example
                // "PAR_ERROR" returns Failure.
                if (StringsKt.startsWith(raw, "FAILURE", false) || raw.contains("ERROR")) {
                    return NzbgetGroupStatus.Failure;
                }
                // Unmatched text ends here instead of throwing, so an unrecognised status still
                // decodes.
                return NzbgetGroupStatus.Unknown;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // Writes the constant name upper-cased, so Paused is written as PAUSED; multi-word states
        // use the spellings that deserialize accepts.
        NzbgetGroupStatus status = (NzbgetGroupStatus) o;
        String text;
        switch (status) {
            case PostUnpackRenaming: text = "POST_UNPACK_RENAMING"; break;
            case PostProcessingQueued: text = "PP_QUEUED"; break;
            case PostProcessingScript: text = "PP_SCRIPT"; break;
            case QueueScriptQueued: text = "QS_QUEUED"; break;
            case QueueScriptExecuting: text = "QS_EXECUTING"; break;
            // Single-word constants take this branch: ParCheck becomes PARCHECK, and Unknown
            // becomes UNKNOWN, which deserialize sends through the default branch back to Unknown.
            default: text = status.name().toUpperCase(Locale.ROOT);
        }
        encoder.encodeString(text);
    }
}
