/*
 * Checks identity numbers and passwords one character at a time; for 18 characters the first 17
 * digits are weighted, summed, and the sum mod 11 picks the expected last character.
 */
package com.calrevex.fxry.utils

object StringUtil {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    /** 身份证号：15 位数字，或 18 位且校验位正确 */
    fun isSfzhm(s: String): Boolean {
        if (s.length == 15) return s.all { it in '0'..'9' }
        if (s.length != 18 || !s.take(17).all { it in '0'..'9' }) return false
        val sum = (0 until 17).sumOf { (s[it] - '0') * WEIGHTS[it] }
        // For example, a sum of 35 gives 35 % 11 = 2, which picks 'X', and a lowercase 'x' also
        // passes because of uppercaseChar.
        return "10X98765432"[sum % 11] == s[17].uppercaseChar()
    }

    /** 密码须同时含字母和数字 */
    fun isPassword(s: String): Boolean =
        s.any { it in 'a'..'z' || it in 'A'..'Z' } && s.any { it in '0'..'9' }
}
