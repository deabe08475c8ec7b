/*
 * Draws the stroke the user traces with a finger and writes a rendered view to a private PNG file.
 * onTouchEvent adds each down, move and up point to one shared path and redraws. onDraw paints
 * that path, and saveSignature captures a view into a bitmap and writes it as a file named after
 * the reference.
 */
package com.alvivel.core.ticket.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Signature pad of the ticket. onTouch turns true with the first stroke; saveSignature stores the
 * given view as "<reference>.png" in the "alvivel-signatures" directory that
 * TicketFragment.canShowTicket and the credit card ticket read.
 */
class SignatureView(private val reference: String, context: Context) : View(context) {

    /**
     * Becomes true on the first handled touch event, and no code shown sets it back to false.
     */
    var onTouch = false

    /**
     * Holds every stroke. Each ACTION_DOWN starts a new subpath with moveTo, so separate strokes
     * are not joined by a line.
     */
    private val path = Path()
    private val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
            else -> return false
        }
        onTouch = true
        invalidate()
        return true
    }

    fun saveSignature(view: View, width: Int, height: Int) {
        // The bitmap has the size the caller passes, so parts of the view outside width by height
        // are cut off.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // getDir creates the directory if it does not exist yet. Saving the same reference twice
        // overwrites the earlier file.
        val directory = context.getDir("alvivel-signatures", Context.MODE_PRIVATE)
        FileOutputStream(File(directory, "$reference.png")).use {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
