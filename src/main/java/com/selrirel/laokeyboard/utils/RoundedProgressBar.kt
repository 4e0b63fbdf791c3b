/*
 * Draws a pill-shaped bar. onDraw paints the full-size rounded track first, then reuses the same
 * RectF, narrowed to progress percent of the width, for the fill on top. Setting progress or the
 * fill colour invalidates the view so that the next draw uses the new value.
 */
package com.selrirel.laokeyboard.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal bar with round ends: a light track, and over it a fill as wide as progress percent
 * of the view.
 */
class RoundedProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    constructor(context: Context) : this(context, null)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val rect = RectF()

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setProgressColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // With a width of 200 and progress 40, right becomes 80, while left, top and bottom stay
        // as set for the track.
        rect.right = width * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
