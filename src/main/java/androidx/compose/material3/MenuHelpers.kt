/*
 * Static helpers that each run a short, fixed series of calls: string concatenation and
 * StringBuilder appends, hash-combining steps, moveTo/lineTo/close calls on a Headers.Builder, and
 * GapComposer group and remember calls. The helpers share no state. Each one acts only on its
 * arguments, and any builder or composer it is given is changed in place, in the order the calls
 * are written. Several helpers make one call and then return a new HttpException, which is reached
 * only if that call returns normally.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.`Updater$$ExternalSyntheticLambda0`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.util.throwNoSuchElementException
import coil3.network.HttpException
import okhttp3.Headers

abstract class MenuHelpers {
  companion object {
    @JvmStatic
    fun concat4(s: String, s1: String, s2: String, s3: String): String {
      return s + s1 + s2 + s3
    }

    @JvmStatic
    fun prefixObjectToString(o: Any?, s: String): String {
      // A null o is appended as the text "null", so prefixObjectToString(null, "x=") yields
      // "x=null".
      return StringBuilder(s).append(o).toString().toString()
    }

    @JvmStatic
    fun lineToRelativeThenLineToAndClose(builder: Headers.Builder, f: Float, f1: Float, f2: Float, f3: Float) {
      // The three calls run in this fixed order on the same builder, and close is always last.
      builder.lineToRelative(f, f1)
      builder.lineTo(f2, f3)
      builder.close()
    }

    @JvmStatic
    fun nullCheckFailure(s: String): HttpException {
      // The HttpException is created only if throwIllegalStateExceptionForNullCheck returns. The
      // message s is not passed to it.
      throwIllegalStateExceptionForNullCheck(s)
      return HttpException()
    }

    @JvmStatic
    fun moveToThenRelativeLines(builder: Headers.Builder, f: Float, f1: Float, f2: Float, f3: Float) {
      builder.moveTo(f, f1)
      builder.horizontalLineToRelative(f2)
      builder.verticalLineToRelative(f3)
    }

    @JvmStatic
    fun textStyleHashStep(style: TextStyle, i: Int, i1: Int): Int {
      // Int arithmetic wraps on overflow. For example, a hash of 10 with i 5 and i1 31 gives (10 +
      // 5) * 31 = 465.
      return (style.hashCode() + i) * i1
    }

    @JvmStatic
    fun provideColor(l: Long, local: StaticProvidableCompositionLocal<Color>): ProvidedValue<Color> {
      // toULong keeps the same 64 bits, so the packed value reaches Color unchanged before it is
      // bound to local.
      return local provides Color(l.toULong())
    }

    @JvmStatic
    fun startAndEndGroup(composer: GapComposer, i: Int, z: Boolean): HttpException {
      // startReplaceGroup(i) is followed by end(z) on the same composer before the method returns.
      composer.startReplaceGroup(i)
      composer.end(z)
      return HttpException()
    }

    @JvmStatic
    fun resultFailure(result: Result<Any?>): HttpException {
      // getOrThrow rethrows the exception held by a failed Result. For a success, the value is
      // dropped and a new HttpException is returned.
      result.getOrThrow()
      return HttpException()
    }

    @JvmStatic
    fun noSuchElement(s: String): HttpException {
      throwNoSuchElementException(s)
      return HttpException()
    }

    @JvmStatic
    fun twoIntsMessage(i: Int, i1: Int, s: String, s1: String): String {
      // Pieces are joined as s, i, s1, i1. For example, i 2, i1 5, s "size " and s1 " of " give
      // "size 2 of 5".
      return StringBuilder(s).append(i).append(s1).append(i1).toString()
    }

    @JvmStatic
    fun longMessage(l: Long, s: String, s1: String): String {
      return StringBuilder(s).append(l).append(s1).toString()
    }

    @JvmStatic
    fun prefixObject(o: Any?, s: String): String {
      return StringBuilder(s).append(o).toString()
    }

    @JvmStatic
    fun concat3(s: String, s1: String, s2: String): String {
      return s + s1 + s2
    }

    @JvmStatic
    fun stringHashStep(i: Int, i1: Int, s: String): Int {
      return (s.hashCode() + i) * i1
    }

    @JvmStatic
    fun longMessageBuilder(l: Long, s: String, s1: String): StringBuilder {
      // Unlike longMessage, this returns the builder rather than a String, so more text can still
      // be appended to it.
      return StringBuilder(s).append(l).append(s1)
    }

    @JvmStatic
    fun pathStartingAt(f: Float, f1: Float): Headers.Builder {
      // Each call makes a new builder and applies moveTo to it before returning, so two results
      // never share one builder.
      val builder = Headers.Builder(2.toByte())
      builder.moveTo(f, f1)
      return builder
    }

    @JvmStatic
    fun pathWithLine(f: Float, f1: Float, f2: Float, f3: Float): Headers.Builder {
      val builder = Headers.Builder(2.toByte())
      builder.moveTo(f, f1)
      builder.lineTo(f2, f3)
      return builder
    }

    @JvmStatic
    fun rememberAndApply(i: Int, composer: GapComposer, i1: Int, lambda: `Updater$$ExternalSyntheticLambda0`) {
      // updateRememberedValue(i) runs before apply(i1, lambda) on the same composer.
      composer.updateRememberedValue(i)
      composer.apply(i1, lambda)
    }

    @JvmStatic
    fun invokeContentAndEnd(i: Int, function: Function2<GapComposer, Int, *>, composer: GapComposer, z: Boolean) {
      // The content is invoked with the composer and i before the group is ended with z.
      function.invoke(composer, i)
      composer.end(z)
    }

    @JvmStatic
    fun appendLongAndStrings(l: Long, s: String, s1: String, builder: StringBuilder) {
      builder.append(l)
      builder.append(s)
      builder.append(s1)
    }

    @JvmStatic
    fun appendColorAndString(l: Long, s: String, builder: StringBuilder) {
      // Color's own toString text goes in first, followed by s.
      builder.append(Color(l.toULong()).toString())
      builder.append(s)
    }

    @JvmStatic
    fun endThreeGroups(composer: GapComposer, z: Boolean, z1: Boolean, z2: Boolean) {
      // The ends run in argument order: z first, then z1, then z2.
      composer.end(z)
      composer.end(z1)
      composer.end(z2)
    }

    @JvmStatic
    fun appendBooleans(s: String, s1: String, builder: StringBuilder, z: Boolean, z1: Boolean) {
      // For example, z true, s ",", z1 false and s1 ";" append "true,false;".
      builder.append(z)
      builder.append(s)
      builder.append(z1)
      builder.append(s1)
    }

    @JvmStatic
    fun appendInts(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {
      builder.append(i)
      builder.append(s)
      builder.append(i1)
      builder.append(s1)
    }

    @JvmStatic
    fun lineToVerticalAndClose(builder: Headers.Builder, f: Float, f1: Float, f2: Float) {
      builder.lineTo(f, f1)
      builder.verticalLineToRelative(f2)
      builder.close()
    }

    @JvmStatic
    fun twoLinesAndClose(builder: Headers.Builder, f: Float, f1: Float, f2: Float, f3: Float) {
      builder.lineTo(f, f1)
      builder.lineTo(f2, f3)
      builder.close()
    }

    @JvmStatic
    fun scaledRound(f: Float, f1: Float, f2: Float): Int {
      // For example, f 3, f1 4 and f2 10 give 7.5, which Math.round turns into 8. If f1 is 0, the
      // result is Int.MAX_VALUE or Int.MIN_VALUE when f is nonzero, and 0 when the quotient is
      // NaN.
      return Math.round(f / f1 * f2)
    }
  }
}
