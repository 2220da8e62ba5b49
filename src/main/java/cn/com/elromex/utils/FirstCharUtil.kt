package cn.com.elromex.utils

/**
 * The index letter of a name, for the A-Z side bar of the bank list: the first character's
 * upper-case letter, or for a Chinese character the first letter of its pinyin; "#" for anything
 * else (digits, symbols, an empty name).
 */
object FirstCharUtil {

    /**
     * GB2312 codes where each pinyin initial starts, in the order of LETTERS. Level-1 hanzi in
     * GB2312 are sorted by pinyin, so a character's initial is the last start not above its code.
     */
    private val STARTS = intArrayOf(
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA)
    private const val LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ"
    private const val END = 0xD7FA

    fun first(name: String?): String {
        if (name.isNullOrEmpty()) return "#"
        val c = name[0]
        if (c in 'a'..'z' || c in 'A'..'Z') {
            return c.uppercaseChar().toString()
        }
        val bytes = try {
            c.toString().toByteArray(charset("GB2312"))
        } catch (e: Exception) {
            return "#"
        }
        if (bytes.size < 2) return "#"
        val code = (bytes[0].toInt() and 0xFF shl 8) or (bytes[1].toInt() and 0xFF)
        // Level-2 hanzi (from 0xD8A1) are sorted by radical, not by pinyin, and get "#".
        if (code < STARTS[0] || code >= END) return "#"
        for (i in LETTERS.length - 1 downTo 0) {
            if (code >= STARTS[i]) return LETTERS[i].toString()
        }
        return "#"
    }
}
