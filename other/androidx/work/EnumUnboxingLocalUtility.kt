/*
 * Small top-level helpers, under the JVM class name set here, that build strings, throw null-check
 * and state exceptions, log warnings, fill maps and turn small integer codes into names. Most are
 * single expressions that chain StringBuilder appends or call Kotlin Intrinsics and logging
 * utilities directly. The variants that take a builder append onto the caller's builder, so their
 * output includes whatever text it already holds. The three stringValueOf functions map 1-based
 * codes to labels, and _isFinished uses the same numbering as the third of them.
 */
@file:JvmName("NetworkType\$EnumUnboxingLocalUtility")

package androidx.work

import android.os.Bundle
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Stack
import androidx.compose.ui.input.key.KeyEventType
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

/**
 * Adds the three sizes to the varint byte count of size0; for example size0 = 300 needs two bytes,
 * so with sizes 1, 2 and 3 the result is 2 + 6 = 8.
 */
public fun m(size0: Int, size1: Int, size2: Int, size3: Int): Int =
    size1 + size2 + size3 + CodedOutputStream.OutputStreamEncoder.computeUInt32SizeNoTag(size0)

public fun `m$1`(string1: String, string2: String): String =
    string1 + string2

/**
 * An empty list hashes to 1, so first = 2, second = 31 and an empty list give (2 + 1) * 31 = 93;
 * large values wrap like any Int multiply.
 */
public fun m(first: Int, second: Int, third: List<*>): Int =
    (first + third.hashCode()) * second

public fun m(x: Float, y: Float): Stack =
    Stack(2, false).apply { moveTo(x, y) }

/**
 * name0 and arg1 are only the names reported by the null-check exceptions; the lookup uses
 * arg1Name as the key, and a missing key yields null.
 */
public fun m(bundle: Bundle?, name0: String, arg0Name: String?, arg1: String, arg1Name: String): Any? {
    Intrinsics.checkNotNullParameter(bundle, name0)
    Intrinsics.checkNotNullParameter(arg0Name, arg1)
    return bundle!!.get(arg1Name)
}

public fun `m$1`(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    Util.intToStringMaxRadix(first)
    Util.intToStringMaxRadix(second)
    Util.intToStringMaxRadix(third)
    Util.intToStringMaxRadix(fourth)
    Util.intToStringMaxRadix(fifth)
}

/**
 * The char goes last: 'c' with "a" and "b" gives "abc".
 */
public fun m(char: Char, string1: String, string2: String): String =
    StringBuilder(string1).append(string2).append(char).toString()

/**
 * The message is state followed by the three parts, so 2, "x", "y", "z" adds "2xyz" after whatever
 * the builder already held.
 */
public fun `m$1`(builder: StringBuilder, state: Int, part1: String, part2: String, part3: String): Nothing {
    builder.append(state).append(part1).append(part2).append(part3)
    AnchoredGroupPath.throwIllegalStateException(builder.toString())
    // The final throw keeps the function from returning normally, matching its Nothing type.
    throw NullPointerException()
}

public fun m(firstStr: String, secondStr: String): String =
    StringBuilder(firstStr).append(secondStr).toString()

/**
 * A zero flag triggers the throw: argument "id" produces the message "id must not be null", and
 * the stack trace is sanitized against the Intrinsics class name before throwing.
 */
public fun `m$1`(argument: String, isNull: Int) {
    if (isNull == 0) {
        throw NullPointerException(`m$1`(argument, " must not be null")).also {
            Intrinsics.sanitizeStackTrace(it, Intrinsics::class.java.name)
        }
    }
}

/**
 * Appends to the caller's builder and returns its full contents, so any earlier text appears
 * first; the next helper works the same way.
 */
public fun m(builder: StringBuilder, number: Int, string: String): String =
    builder.append(number).append(string).toString()

public fun m(builder: StringBuilder, string: String, char: Char): String =
    builder.append(string).append(char).toString()

/**
 * Throws if argument is null, reporting value as the expression text; otherwise returns a new
 * empty builder.
 */
public fun m_2(argument: String?, value: String): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(argument, value)
    return StringBuilder()
}

public fun m(type: Class<*>, name: String, signature: String, flags: Int, reflectionFactory: ReflectionFactory): KMutableProperty1<*, *> =
    reflectionFactory.mutableProperty1(MutablePropertyReference1Impl(type, name, signature, flags))

public fun m(key0: Int, key1: Int, key2: Int, key3: Int, key4: Int) {
    KeyEventType.Key(key0)
    KeyEventType.Key(key1)
    KeyEventType.Key(key2)
    KeyEventType.Key(key3)
    KeyEventType.Key(key4)
}

/**
 * The number follows the text: "count=" and 5 log "count=5" under tag.
 */
public fun m(actions: Int, actionsString: String, tag: String) {
    Log.w(tag, actionsString + actions)
}

/**
 * key1 is stored before key2, so when both keys are equal, value2 replaces value1.
 */
public fun m(value1: Int, collection: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
    collection.put(key1, value1)
    collection.put(key2, value2)
}

/**
 * Ignores value and always throws ClassCastException.
 */
public fun m(value: Any?): Nothing {
    throw ClassCastException()
}

public fun m(string1: String, string2: String, tag: String) {
    Log.w(tag, string1 + string2)
}

/**
 * Returns nothing; the caller reads the result from builder.
 */
public fun m(builder: StringBuilder, number: Int, string1: String, string2: String, string3: String) {
    builder.append(number).append(string1).append(string2).append(string3)
}

/**
 * Sums before scaling and rounds half up: (1.0 + 0.5) * 3 = 4.5 rounds to 5.
 */
public fun m(firstFloat: Float, secondFloat: Float, scale: Float): Int =
    Math.round((firstFloat + secondFloat) * scale)

/**
 * A zero flag triggers the throw; the message names the first frame outside this class, for
 * example "Parameter specified as non-null is null: method a.B.c, parameter x".
 */
public fun m(param: String, isNull: Int) {
    if (isNull == 0) {
        // Skips to the first frame after this helper's frames to name the calling method
        val trace = Thread.currentThread().stackTrace
        val caller = "androidx.work.NetworkType\$EnumUnboxingLocalUtility"
        var index = 0
        while (trace[index].className != caller) index++
        while (trace[index].className == caller) index++
        val element = trace[index]

        throw NullPointerException(
            "Parameter specified as non-null is null: " +
                "method " + element.className + "." + element.methodName +
                ", parameter " + param
        ).also {
            Intrinsics.sanitizeStackTrace(it, Intrinsics::class.java.name)
        }
    }
}

/**
 * Codes 3, 4 and 6 are SUCCEEDED, FAILED and CANCELLED in stringValueOf$3, so 5 (BLOCKED) or 2
 * (RUNNING) return false.
 */
public fun _isFinished(state: Int): Boolean =
    state == 3 || state == 4 || state == 6

/**
 * Codes start at 1; 0 or any code above 5 returns the four-letter text "null", not a null
 * reference.
 */
public fun `stringValueOf$1`(key: Int): String =
    when (key) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }

/**
 * Same rule with six codes: 3 gives UNMETERED, and 7 gives "null".
 */
public fun `stringValueOf$2`(key: Int): String =
    when (key) {
        1 -> "NOT_REQUIRED"
        2 -> "CONNECTED"
        3 -> "UNMETERED"
        4 -> "NOT_ROAMING"
        5 -> "METERED"
        6 -> "TEMPORARILY_UNMETERED"
        else -> "null"
    }

/**
 * Codes 1 to 6; _isFinished treats 3, 4 and 6 as final.
 */
public fun `stringValueOf$3`(key: Int): String =
    when (key) {
        1 -> "ENQUEUED"
        2 -> "RUNNING"
        3 -> "SUCCEEDED"
        4 -> "FAILED"
        5 -> "BLOCKED"
        6 -> "CANCELLED"
        else -> "null"
    }
