/*
 * Bundles several unrelated callback interfaces into one final class whose instances carry a byte
 * tag, `$r8$classId`, set once in the constructor, and only toString reads that tag. The logger
 * factory hands out a no-op logger, the camcorder helper forwards to the platform
 * CamcorderProfile, the Function returns its input, and the diagnostics callbacks do nothing. A
 * static lookup maps an integer to an IssueStatus entry.
 */
package io.noties.markwon;

import android.media.CamcorderProfile;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.CamcorderProfileHelper;
import androidx.compose.ui.text.font.PlatformResolveInterceptor;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.profileinstaller.ProfileInstaller$DiagnosticsCallback;

import com.ixdavo.arrmatey.seerr.api.model.IssueStatus;

import kotlin.UIntArray$Iterator;
import kotlin.enums.EnumEntriesList;
import kotlin.jvm.internal.Reflection;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public final class BlockHandlerDef implements
        CamcorderProfileHelper,
        Function,
        PlatformResolveInterceptor,
        ProfileInstaller$DiagnosticsCallback,
        ILoggerFactory
{
    public final byte $r8$classId;

    public BlockHandlerDef(byte b) {
        this.$r8$classId = b;
    }

    @Override // org.slf4j.ILoggerFactory
    public Logger getLogger(String name) {
        // Every name, including null, gets the same shared no-op logger, so anything logged
        // through this factory is dropped.
        return NOPLogger.NOP_LOGGER;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.$r8$classId) {
            // Tag 7 builds a key label from the hash code in base 16, so a hash code of 255 gives
            // "CreationExtras.Key@ff<ViewModelStoreOwner>"; every other tag falls back to Object's
            // default text.
            case 7:
                String str = Integer.toString(hashCode(), 16);
                return "CreationExtras.Key@" + str + "<" + Reflection.getOrCreateKotlinClass(ViewModelStoreOwner.class).getSimpleName() + ">";
            default:
                return super.toString();
        }
    }

    public static IssueStatus fromValue(int value) {
        Object obj;
        EnumEntriesList enumEntries = IssueStatus.$ENTRIES;
        enumEntries.getClass();
        UIntArray$Iterator uIntArray$Iterator = new UIntArray$Iterator(enumEntries, (byte) 4);
        while (true) {
            if (!uIntArray$Iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = uIntArray$Iterator.next();
            // Entries are scanned in declaration order and the loop stops at the first match, so
            // if two entries share a value the earlier one wins.
            if (((IssueStatus) obj).value == value) {
                break;
            }
        }
        IssueStatus issueStatus = (IssueStatus) obj;
        // When no entry matches, the lookup returns Unknown rather than null, so callers never
        // receive null.
        return issueStatus == null ? IssueStatus.Unknown : issueStatus;
    }

    @Override // androidx.camera.camera2.internal.CamcorderProfileHelper
    public CamcorderProfile get(int i, int i2) {
        return CamcorderProfile.get(i, i2);
    }

    @Override // androidx.camera.camera2.internal.CamcorderProfileHelper
    public boolean hasProfile(int i, int i2) {
        return CamcorderProfile.hasProfile(i, i2);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return apply_2(obj);
    }

    public Object apply_2(Object obj) {
        return obj;
    }

    /**
     * Both diagnostics callbacks discard what they receive.
     */
    @Override // androidx.profileinstaller.ProfileInstaller$DiagnosticsCallback
    public void onDiagnosticReceived() {}

    @Override // androidx.profileinstaller.ProfileInstaller$DiagnosticsCallback
    public void onResultReceived(int i, Object obj) {}
}
