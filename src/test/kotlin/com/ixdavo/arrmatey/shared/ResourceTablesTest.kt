/*
 * Checks that every resource in the generated tables resolves to the Android resource named after
 * its own key, and that MR's containers hold exactly as many resources as the tables. The test
 * loads each table class by name and reads its static fields by reflection. It keeps only the lazy
 * delegates and forces each one. Then id() turns the resource into an Android id, and the
 * application's Resources gives back its entry name for comparison.
 */
package com.ixdavo.arrmatey.shared

import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceTablesTest {
    /**
     * Resources come from the Robolectric application, so entry names are those of the packaged
     * test resources.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Maps each of the four moko resource kinds to its Android integer id; any other value fails
     * the test through error.
     */
    private fun id(value: Any): Int = when (value) {
        is StringResource -> value.resourceId
        is PluralsResource -> value.resourceId
        is ImageResource -> value.drawableResId
        is FileResource -> value.rawResId
        else -> error("not a resource: $value")
    }

    // Each table field picks its resource through a shared lambda class and a byte id; the field
    // must get the resource of its own key, and MR's containers must list every one of them.
    @Test
    fun everyTableFieldResolvesToTheResourceOfItsOwnKey() {
        // 0..25 is inclusive, so this gives 26 string tables plus four others, 30 class names in
        // all; a name with no class makes Class.forName throw.
        val tables = (0..25).map { "CommonMainStrings$it" } +
            listOf("CommonMainPlurals0", "CommonMainImages0", "CommonMainImages1", "CommonMainFiles0")
        var count = 0
        for (table in tables) {
            for (field in Class.forName("com.ixdavo.arrmatey.shared.$table").fields) {
                // Only fields ending in "$delegate" back lazy properties; every other static field
                // is skipped and not counted.
                if (!field.name.endsWith("\$delegate")) continue
                val value = (field.get(null) as Lazy<*>).value!!
                // A field named foo$delegate must resolve to a resource whose entry name is foo;
                // the table and field name label any failure.
                assertEquals("$table.${field.name}", field.name.removeSuffix("\$delegate"), resources.getResourceEntryName(id(value)))
                count++
            }
        }
        val listed = MR.strings.values().size + MR.plurals.values().size + MR.images.values().size + MR.files.values().size
        // Only totals are compared: the number of delegates found must equal the sum of the four
        // MR value lists.
        assertEquals(count, listed)
    }
}
