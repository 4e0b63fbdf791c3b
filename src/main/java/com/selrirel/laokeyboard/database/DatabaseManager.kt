package com.selrirel.laokeyboard.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The learned words, each with how often it was typed and its word set: "urdu" for Lao script,
 * "english" for anything else.
 */
class DatabaseManager(context: Context) : SQLiteOpenHelper(context, "learned_words.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE words (word TEXT PRIMARY KEY, frequency INTEGER NOT NULL, subtype TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Returns 0 for a word not in the table.
     */
    fun getWordFrequency(word: String): Int {
        return readableDatabase.query("words", arrayOf("frequency"), "word = ?", arrayOf(word), null, null, null)
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    fun updateRecord(word: String, frequency: Int) {
        val values = ContentValues()
        values.put("frequency", frequency + 1)
        writableDatabase.update("words", values, "word = ?", arrayOf(word))
    }

    fun insertNewRecord(word: String) {
        val values = ContentValues()
        values.put("word", word)
        values.put("frequency", 1)
        // Any character of the Lao block U+0E80..U+0EFF puts the word in the Lao set.
        values.put("subtype", if (word.any { it in '\u0E80'..'\u0EFF' }) "urdu" else "english")
        writableDatabase.insert("words", null, values)
    }

    /**
     * The five most frequent words of the set that begin with prefix, compared case-sensitively.
     */
    fun getAllRow(prefix: String, subType: String?): ArrayList<String> {
        val words = ArrayList<String>()
        readableDatabase.query(
            "words", arrayOf("word"), "subtype = ? AND substr(word, 1, length(?)) = ?",
            arrayOf(subType ?: "english", prefix, prefix), null, null, "frequency DESC, word", "5"
        ).use {
            while (it.moveToNext()) {
                words.add(it.getString(0))
            }
        }
        return words
    }
}
