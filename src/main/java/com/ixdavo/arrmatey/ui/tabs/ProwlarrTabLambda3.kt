/*
 * Renders one of several small composable bodies chosen by classId, each fed the same optional
 * onBack callback and topLevel flag. Most ids draw a leading navigation control: a back button
 * when onBack is set, a drawer button when it is null and the screen is not top level, and nothing
 * otherwise. Ids 2 and 5 draw an IconButton with a remembered click wrapper, and the remaining ids
 * hand both inputs to sheet content or a sheet back handler.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.CardKt
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.core.os.BundleKt
import com.ixdavo.arrmatey.datastore.DatastoreLambda0
import com.ixdavo.arrmatey.ui.components.navigation.BackButtonKt
import com.ixdavo.arrmatey.ui.screens.UnifiedMediaDetailsScreenLambda65
import com.ixdavo.arrmatey.ui.screens.webViewScreenLambda
import com.ixdavo.arrmatey.ui.sheets.ActivityCardCustomizationSheetKt
import com.ixdavo.arrmatey.ui.sheets.CalendarCardCustomizationSheetKt
import com.ixdavo.arrmatey.ui.sheets.SearchResultCardCustomizationSheetKt
import com.skydoves.flexible.core.SizeKt

class ProwlarrTabLambda3(
	val onBack: Function0<Unit>?,
	val topLevel: Boolean,
	val classId: Byte,
) : Function2<Composer, Int, Unit> {

	/**
	 * Takes topLevel before onBack and keeps only onBack, topLevel and classId.
	 */
	constructor(topLevel: Boolean, onBack: Function0<Unit>?, flags: Int, classId: Byte) : this(onBack, topLevel, classId)

	// classId selects which composable body this shared lambda class renders
	override operator fun invoke(composer_5: Composer, changed_5: Int) {
		// Composer.Empty is what rememberedValue returns when nothing has been stored in that slot
		// yet, so it is compared by identity below.
		val policy = Composer.Empty
		when (this.classId) {
			0.toByte(), 1.toByte(), 3.toByte(), 4.toByte(), 10.toByte(), 11.toByte(), 12.toByte() -> {
				// Each call site uses its own replace-group keys
				val (backKey, drawerKey, emptyKey) = when (this.classId) {
					0.toByte() -> Triple(-203833008, -203727980, -203658788)
					1.toByte() -> Triple(714406488, 714511516, 714580708)
					3.toByte() -> Triple(17928559, 18041275, 18110467)
					4.toByte() -> Triple(1981702895, 1981815611, 1981884803)
					10.toByte() -> Triple(1192293979, 1192406943, 1192483823)
					11.toByte() -> Triple(945819003, 945924031, 945993223)
					else -> Triple(1104024512, 1104137476, 1104214356)
				}
				val composerImpl = composer_5 as GapComposer
				// Standard skipping check: the low bits of changed_5 say whether inputs may have
				// changed, and when the composer can skip, skipToGroupEnd keeps the previous
				// output instead of running the body again.
				if (composerImpl.shouldExecute(changed_5 and 1, (changed_5 and 3) != 2)) {
					// onBack takes priority over topLevel, so a callback always yields the back
					// button. Example: onBack null and topLevel false selects drawerKey and the
					// drawer button.
					if (this.onBack != null) {
						composerImpl.startReplaceGroup(backKey)
						BackButtonKt.BackButton(this.onBack, composerImpl, 0)
						composerImpl.end(false)
					} else {
						if (!this.topLevel) {
							composerImpl.startReplaceGroup(drawerKey)
							BackButtonKt.NavigationDrawerButton(composerImpl, 0)
							composerImpl.end(false)
						} else {
							// Top level with no callback still opens and closes its own group, so
							// the group structure stays consistent across recompositions even
							// though nothing is drawn.
							composerImpl.startReplaceGroup(emptyKey)
							composerImpl.end(false)
						}
					}
				} else {
					composerImpl.skipToGroupEnd()
				}
			}
			2.toByte() -> {
				val composerImpl = composer_5 as GapComposer
				if (composerImpl.shouldExecute(changed_5 and 1, (changed_5 and 3) != 2)) {
					// The click lambda is rebuilt only when onBack differs from the last
					// composition or nothing is remembered yet; otherwise the same instance is
					// reused, keeping IconButton's argument stable.
					val isChanged = composerImpl.changed(this.onBack)
					var onClick = composerImpl.rememberedValue()
					if (isChanged || onClick === policy) {
						onClick = DatastoreLambda0(this.onBack, 21.toByte())
						composerImpl.updateRememberedValue(onClick)
					}
					CardKt.IconButton(onClick as Function0<*>, null, false, BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composerImpl, 15), null, Expect_jvmKt.rememberComposableLambda(1232019002, `SegmentedButtonKt$$ExternalSyntheticLambda1`(22.toByte(), this.topLevel), composerImpl), composerImpl, 1572864, 54)
				} else {
					composerImpl.skipToGroupEnd()
				}
			}
			5.toByte() -> {
				val composerImpl = composer_5 as GapComposer
				if (composerImpl.shouldExecute(changed_5 and 1, (changed_5 and 3) != 2)) {
					val isChanged = composerImpl.changed(this.onBack)
					var onClick = composerImpl.rememberedValue()
					if (isChanged || onClick === policy) {
						onClick = DatastoreLambda0(this.onBack, 24.toByte())
						composerImpl.updateRememberedValue(onClick)
					}
					CardKt.IconButton(onClick as Function0<*>, null, false, BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composerImpl, 15), null, Expect_jvmKt.rememberComposableLambda(-275273826, UnifiedMediaDetailsScreenLambda65(1.toByte(), this.topLevel), composerImpl), composerImpl, 1572864, 54)
				} else {
					composerImpl.skipToGroupEnd()
				}
			}
			6.toByte() -> {
				val composerImpl = composer_5 as GapComposer
				if (composerImpl.shouldExecute(changed_5 and 1, (changed_5 and 3) != 2)) {
					if (this.onBack != null) {
						composerImpl.startReplaceGroup(-404894375)
						// Unlike ids 2 and 5, onBack is passed straight to IconButton without a
						// remembered wrapper.
						CardKt.IconButton(this.onBack, null, false, null, null, webViewScreenLambda, composerImpl, 1572864, 62)
						composerImpl.end(false)
					} else {
						if (!this.topLevel) {
							composerImpl.startReplaceGroup(-404688442)
							BackButtonKt.NavigationDrawerButton(composerImpl, 0)
							composerImpl.end(false)
						} else {
							composerImpl.startReplaceGroup(-404619250)
							composerImpl.end(false)
						}
					}
				} else {
					composerImpl.skipToGroupEnd()
				}
			}
			7.toByte() -> {
				// Ids 7 to 9 and the fallback ignore changed_5 and pass updateChangedFlags(1) as
				// the callee's changed value.
				ActivityCardCustomizationSheetKt.ActivityCardCustomizationContent(this.topLevel, this.onBack, composer_5, Updater.updateChangedFlags(1))
			}
			8.toByte() -> {
				CalendarCardCustomizationSheetKt.CalendarCardCustomizationContent(this.topLevel, this.onBack, composer_5, Updater.updateChangedFlags(1))
			}
			9.toByte() -> {
				SearchResultCardCustomizationSheetKt.SearchResultCardCustomizationContent(this.topLevel, this.onBack, composer_5, Updater.updateChangedFlags(1))
			}
			else -> {
				SizeKt.FlexibleSheetBackHandler(this.topLevel, this.onBack, composer_5, Updater.updateChangedFlags(1))
			}
		}
	}
}
