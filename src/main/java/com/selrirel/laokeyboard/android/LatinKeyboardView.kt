package com.selrirel.laokeyboard.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.util.TypedValue
import com.selrirel.laokeyboard.ui.screens.SessionManager

/**
 * Draws every key itself as a rounded rect in the theme stored in SessionManager. The colours are
 * read on each draw, so a theme chosen meanwhile shows the next time the keyboard appears. The
 * view's own background stays transparent over the theme's background image.
 */
class LatinKeyboardView : KeyboardView {
    private val keyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        val keyboard = keyboard ?: return
        val session = SessionManager(context)
        val metrics = resources.displayMetrics
        val gap = 3 * metrics.density
        val radius = 6 * metrics.density
        for (key in keyboard.keys) {
            // Modifiers and keys with negative codes (shift, delete, mode change, emoji) are special.
            val special = key.modifier || key.codes[0] < 0
            // A shift key that is on shows as held down.
            val down = key.pressed || key.on
            keyPaint.color = Color.parseColor(
                if (special) {
                    if (down) session.specialPressedKeyColor else session.specialNormalKeyColor
                } else {
                    if (down) session.pressedKeyColor else session.normalKeyColor
                }
            )
            val left = paddingLeft + key.x.toFloat()
            val top = paddingTop + key.y.toFloat()
            rect.set(left + gap, top + gap, left + key.width - gap, top + key.height - gap)
            canvas.drawRoundRect(rect, radius, radius, keyPaint)
            val label = key.label
            val icon = key.icon
            if (label != null) {
                var text = label.toString()
                if (keyboard.isShifted && text.length == 1) {
                    text = text.uppercase()
                }
                textPaint.color = Color.parseColor(
                    if (special) session.specialKeyForegroundColor else session.foregroundColor
                )
                textPaint.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, if (text.length > 2) 15f else 22f, metrics
                )
                val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(text, rect.centerX(), baseline, textPaint)
            } else if (icon != null) {
                val x = (rect.centerX() - icon.intrinsicWidth / 2f).toInt()
                val y = (rect.centerY() - icon.intrinsicHeight / 2f).toInt()
                icon.setBounds(x, y, x + icon.intrinsicWidth, y + icon.intrinsicHeight)
                icon.draw(canvas)
            }
        }
    }
}
