/*
 * Lists 24 theme preview images. A tap on one copies that theme's seven colour strings into
 * SessionManager and opens TestKeyboardActivity. The colours come from seven string-array
 * resources, each copied into a list. Every list is indexed by the same row position as the image
 * list, so row n uses entry n of every array. Picking a theme finishes this screen, and the test
 * screen finishes itself when it comes back here, so the two never stack.
 */
package com.selrirel.laokeyboard.ui.screens

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.SimpleAdapter
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.ActivityThemesBinding
import com.selrirel.laokeyboard.utils.premiumFun
import com.selrirel.laokeyboard.utils.setSafeOnClickListener
import com.selrirel.laokeyboard.utils.showToast
import java.util.Arrays

class ThemesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityThemesBinding
    /**
     * Set in setThemesFun, together with the seven colour lists below. The click listener reads
     * all of them.
     */
    private lateinit var sessionManager: SessionManager
    private lateinit var themeBackground: ArrayList<String>
    private lateinit var keyTextColor: ArrayList<String>
    private lateinit var specialKeyTextColor: ArrayList<String>

    private lateinit var keyNormal: ArrayList<String>
    private lateinit var keyPressed: ArrayList<String>
    private lateinit var specialKeyNormal: ArrayList<String>
    private lateinit var specialKeyPressed: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
        setThemesFun()
    }

    private fun initFun() {
        binding.constToolbar.txtDashboard.text=resources.getString(R.string.theme)
    }

    private fun setClicks() = binding.constToolbar.run {
        imageView.setSafeOnClickListener { finish() }
        btnPremium.setSafeOnClickListener {
            premiumFun()

        }
    }

    /**
     * Gives the row order of the list. The position the click listener receives indexes every
     * colour list, so each array resource needs at least 24 entries or a tap throws
     * IndexOutOfBoundsException.
     */
    private val listviewImage = intArrayOf(
        R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
        R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8,
        R.drawable.a9, R.drawable.a10, R.drawable.a11, R.drawable.a12,
        R.drawable.a13, R.drawable.a14, R.drawable.a15, R.drawable.a16,
        R.drawable.a17, R.drawable.a18, R.drawable.a19, R.drawable.a20,
        R.drawable.a21, R.drawable.a22, R.drawable.a23, R.drawable.a24
    )

    private fun setThemesFun() {
        sessionManager = SessionManager(this)
        // Arrays.asList with the spread operator wraps the resource array, and ArrayList copies it
        // into a list the listener can index.
        themeBackground = ArrayList(Arrays.asList(*resources.getStringArray(R.array.theme_background)))
        keyTextColor = ArrayList(Arrays.asList(*resources.getStringArray(R.array.normal_key_foreground)))
        specialKeyTextColor =
            ArrayList(Arrays.asList(*resources.getStringArray(R.array.special_key_foreground)))

        keyNormal = ArrayList(Arrays.asList(*resources.getStringArray(R.array.normal_key_normal)))
        keyPressed = ArrayList(Arrays.asList(*resources.getStringArray(R.array.normal_key_pressed)))
        specialKeyNormal =
            ArrayList(Arrays.asList(*resources.getStringArray(R.array.special_key_normal)))
        specialKeyPressed =
            ArrayList(Arrays.asList(*resources.getStringArray(R.array.special_key_pressed)))
        RateAppUtil(this)
            .appLaunched()


        // Each row is a one-key map that holds the drawable id as a decimal string.
        val mylist: ArrayList<HashMap<String, String>> = ArrayList()
        for (i in listviewImage.indices) {
            val map = HashMap<String, String>()
            map["listview_image"] = listviewImage[i].toString()
            mylist.add(map)
        }

        val from = arrayOf("listview_image")
        val to = intArrayOf(R.id.icon)
        // SimpleAdapter binds the "listview_image" value to R.id.icon. For an ImageView it treats
        // a numeric string as a drawable resource id, so each row shows its preview.
        val simpleAdapter = SimpleAdapter(baseContext, mylist, R.layout.activity_listview, from, to)
        binding.simpleListView.adapter = simpleAdapter

        // Store the colours of the chosen theme, then open the test keyboard
        binding.simpleListView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                sessionManager.backgroundColor = themeBackground[position]
                // position is the tapped row: the third image gives position 2, which selects the
                // third entry of every colour list.
                sessionManager.foregroundColor = keyTextColor[position]
                sessionManager.specialKeyForegroundColor = specialKeyTextColor[position]
                sessionManager.normalKeyColor = keyNormal[position]
                sessionManager.pressedKeyColor = keyPressed[position]
                sessionManager.specialNormalKeyColor = specialKeyNormal[position]
                sessionManager.specialPressedKeyColor = specialKeyPressed[position]
                testKeyboardFun()
            }
    }

    override fun onBackPressed() {
        // Back closes the screen and leaves the stored colours unchanged.
        finish()
    }

    private fun testKeyboardFun() {
        showToast(getString(R.string.change_theme))
        val i = Intent(this, TestKeyboardActivity::class.java)
        startActivity(i)
        // Finishing here means the test screen does not return to this list on back.
        finish()
    }
}
