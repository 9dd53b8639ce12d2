/*
 * Builds one composable lambda once, when the class loads. TautulliStatsSection passes it as the
 * content of its header text button.
 */
package com.ixdavo.arrmatey.ui.screens.monitoring;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$MonitoringStatsSectionKt {

    public static final ComposableLambdaImpl lambda$318379977;

    static {

        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 function3 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11( (byte) 13 );

        // The key repeats the number in the field name and keeps this lambda apart from the other
        // singletons.
        lambda$318379977 = new ComposableLambdaImpl(318379977, false, function3 );
    }

}
