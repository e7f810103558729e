/*
 * Checks time and byte formatting against worked values.
 */
package com.garvedex.abook.core.utils

import com.garvedex.abook.presentation.utils.ByteUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeUtilsTest {
    @Test fun formatsHoursOnlyWhenPresent() {
        // 3,725,000 ms is 1 h 2 min 5 s, giving 1:02:05. 65,999 ms is 65.999 s, and the fraction
        // is dropped to give 01:05, with minutes padded and no hour field.
        assertEquals("1:02:05", TimeUtils.millisecondsToTime(3725000))
        assertEquals("01:05", TimeUtils.millisecondsToTime(65999))
    }

    @Test fun sizesRoundDownToWholeUnits() {
        // 1536 bytes is 1.5 KB but shows as 1 KB. A value of -1 stays in Bytes.
        assertEquals("1 KB", ByteUtils.bytesIntoHumanReadable(1536))
        assertEquals("-1 Bytes", ByteUtils.bytesIntoHumanReadable(-1))
    }
}
