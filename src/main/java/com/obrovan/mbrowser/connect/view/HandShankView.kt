/*
 * Draws an on-screen gamepad with a joystick and six remappable buttons, and turns their input
 * into Android key codes sent through onKeyDownEvent and onKeyUpEvent. Each button's assignment is
 * a "label,keyCode" string that is read from UserPreferences into the localBtn fields. The
 * assignment is changed in memory while edit mode is on, and is written back only when the user
 * confirms. updateBtn splits those strings into the button titles and view tags, and onTouch reads
 * the tags back as key codes. Joystick directions are pressed and released as key pairs, and
 * lastDirection records which keys are currently held so that clearDirection can release them.
 */
package com.obrovan.mbrowser.connect.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.preference.UserPreferences
import com.umeng.analytics.MobclickAgent

class HandShankView : ConstraintLayout, View.OnTouchListener {
    /**
     * Receives each key code to press; both this callback and onKeyUpEvent are optional, and while
     * they are null all input is dropped.
     */
    var onKeyDownEvent: ((Int) -> Unit)? = null
    var onKeyUpEvent: ((Int) -> Unit)? = null
    var iconClickListener: (() -> Unit)? = null
    /**
     * This property initializer runs after the super call and before any constructor body, so
     * preferences is ready when init() calls loadPreferences.
     */
    var preferences: UserPreferences = Injector.getInjector(context).provideUserPreferences()
    /**
     * Which of the six buttons (1 to 6) the on-screen keyboard is currently assigning. It is set
     * by layoutClick and read by keyBoardClick.
     */
    private var editingJoystick:Int
    private var editMode: Boolean = false
    private var wasdOpen:Boolean = false
    /**
     * Scratch value that keyBoardClick fills with the current assignment before it possibly
     * replaces it.
     */
    private var selectedButton:String
    /**
     * localBtn1 to localBtn6 are working copies of the six stored assignments. Edits land here
     * first and reach UserPreferences only through savePreferences.
     */
    private var localBtn1:String
    private var localBtn2:String
    private var localBtn3:String
    private var localBtn4:String
    private var localBtn5:String
    private var localBtn6:String

    /**
     * All three constructors do the same work. The layout has to be inflated before init(),
     * because init() looks up every child by id. The empty strings only satisfy initialization,
     * since loadPreferences overwrites them.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_hand_shank, this)
        editingJoystick = 1
        selectedButton = ""
        localBtn1 = ""
        localBtn2 = ""
        localBtn3 = ""
        localBtn4 = ""
        localBtn5 = ""
        localBtn6 = ""
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_hand_shank, this)
        editingJoystick = 1
        selectedButton = ""
        localBtn1 = ""
        localBtn2 = ""
        localBtn3 = ""
        localBtn4 = ""
        localBtn5 = ""
        localBtn6 = ""
        init()
    }

    /**
     * Same setup as the other constructors, passing the style attribute through to
     * ConstraintLayout.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_hand_shank, this)
        editingJoystick = 1
        selectedButton = ""
        localBtn1 = ""
        localBtn2 = ""
        localBtn3 = ""
        localBtn4 = ""
        localBtn5 = ""
        localBtn6 = ""
        init()
    }

    private fun init() {
        // Clicks on the six buttons do something only in edit mode: they open the keyboard panel
        // and remember which button is being edited. Outside edit mode, play input is handled by
        // onTouch.
        val layoutClick = OnClickListener { v ->
            if(editMode){
                findViewById<ConstraintLayout>(R.id.keyboard_layout).visibility = View.VISIBLE
                editingJoystick = when(v.id){
                    R.id.btn1 -> 1
                    R.id.btn2 -> 2
                    R.id.btn3 -> 3
                    R.id.btn4 -> 4
                    R.id.btn5 -> 5
                    else -> 6
                }
            }
        }
        // Key assignments are stored as "label,keyCode"
        val keyBoardClick = OnClickListener { v ->
            when(editingJoystick){
                1 -> selectedButton = localBtn1
                2 -> selectedButton = localBtn2
                3 -> selectedButton = localBtn3
                4 -> selectedButton = localBtn4
                5 -> selectedButton = localBtn5
                6 -> selectedButton = localBtn6
                else -> {}
            }
            selectedButton = when(v.id){
                R.id.btn_Enter ->"Enter,66"
                R.id.btn_0 -> "0,7"
                R.id.btn_1 -> "1,8"
                R.id.btn_2 -> "2,9"
                R.id.btn_3 -> "3,10"
                R.id.btn_4 -> "4,11"
                R.id.btn_5 -> "5,12"
                R.id.btn_6 -> "6,13"
                R.id.btn_7 -> "7,14"
                R.id.btn_8 -> "8,15"
                R.id.btn_9 -> "9,16"
                R.id.btn_A -> "A,29"
                R.id.btn_B -> "B,30"
                R.id.btn_C -> "C,31"
                R.id.btn_D -> "D,32"
                R.id.btn_E -> "E,33"
                R.id.btn_F -> "F,34"
                R.id.btn_G -> "G,35"
                R.id.btn_H -> "H,36"
                R.id.btn_I -> "I,37"
                R.id.btn_J -> "J,38"
                R.id.btn_K -> "K,39"
                R.id.btn_L -> "L,40"
                R.id.btn_M -> "M,41"
                R.id.btn_N -> "N,42"
                R.id.btn_O -> "O,43"
                R.id.btn_P -> "P,44"
                R.id.btn_Q -> "Q,45"
                R.id.btn_R -> "R,46"
                R.id.btn_S -> "S,47"
                R.id.btn_T -> "T,48"
                R.id.btn_U -> "U,49"
                R.id.btn_V -> "V,50"
                R.id.btn_W -> "W,51"
                R.id.btn_X -> "X,52"
                R.id.btn_Y -> "Y,53"
                R.id.btn_Z -> "Z,54"
                R.id.btn_Delete -> "Del,67"
                R.id.btn_Space -> "Space,62"
                R.id.btn_Esc -> "Esc,111"
                else -> selectedButton
            }
            // The result is written back to the working copy of the same button that was loaded
            // above.
            when(editingJoystick){
                1 -> localBtn1 = selectedButton
                2 -> localBtn2 = selectedButton
                3 -> localBtn3 = selectedButton
                4 -> localBtn4 = selectedButton
                5 -> localBtn5 = selectedButton
                6 -> localBtn6 = selectedButton
                else -> {}
            }
            // A tap on the keyboard view itself leaves the panel open. Any other child closes the
            // panel and redraws the titles and tags at once.
            if(v.id != R.id.keyboard){
                findViewById<ConstraintLayout>(R.id.keyboard_layout).visibility = View.GONE
                updateBtn()
            }
        }
        findViewById<ConstraintLayout>(R.id.btn1).setOnClickListener(layoutClick)
        findViewById<ConstraintLayout>(R.id.btn2).setOnClickListener(layoutClick)
        findViewById<ConstraintLayout>(R.id.btn3).setOnClickListener(layoutClick)
        findViewById<ConstraintLayout>(R.id.btn4).setOnClickListener(layoutClick)
        findViewById<ConstraintLayout>(R.id.btn5).setOnClickListener(layoutClick)
        findViewById<ConstraintLayout>(R.id.btn6).setOnClickListener(layoutClick)
        // Each of these three buttons also logs an analytics event before it changes mode.
        findViewById<TextView>(R.id.editBtn).setOnClickListener {
            MobclickAgent.onEvent(context,"GamePad-KeyChange")
            setEditMode(true)
        }
        // Cancel throws away unsaved edits by reloading the stored assignments, then redraws,
        // because labels were already changed as keys were picked.
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            MobclickAgent.onEvent(context,"GamePad-Cancel")
            setEditMode(false)
            loadPreferences()
            updateBtn()
        }
        // Confirm needs no redraw, because keyBoardClick has already updated the titles and tags.
        findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            MobclickAgent.onEvent(context,"GamePad-Confirm")
            setEditMode(false)
            savePreferences()
        }
        // Returning true consumes the long press, so it does not also produce a click on the icon.
        findViewById<ImageView>(R.id.trackPadBtn).setOnLongClickListener {
            iconClickListener?.invoke()
            true
        }
        // The six buttons get both a click listener (for editing) and this touch listener (for
        // play). onTouch returns false, so the view's own handling still runs and clicks still
        // fire.
        findViewById<ConstraintLayout>(R.id.btn1).setOnTouchListener(this)
        findViewById<ConstraintLayout>(R.id.btn2).setOnTouchListener(this)
        findViewById<ConstraintLayout>(R.id.btn3).setOnTouchListener(this)
        findViewById<ConstraintLayout>(R.id.btn4).setOnTouchListener(this)
        findViewById<ConstraintLayout>(R.id.btn5).setOnTouchListener(this)
        findViewById<ConstraintLayout>(R.id.btn6).setOnTouchListener(this)
        findViewById<SwitchCompat>(R.id.wasd).setOnCheckedChangeListener(object:
            CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // When on, the joystick sends W, A, S and D instead of the D-pad arrow codes.
                // Keys still held are let go under the codes they went down with.
                clearDirection()
                wasdOpen = isChecked
            }
        })
        // Only direct children of keyboard_layout get the listener, so views nested deeper inside
        // a child do not respond to keyBoardClick.
        val keyboardLayout = findViewById<ConstraintLayout>(R.id.keyboard_layout)
        if(keyboardLayout is ConstraintLayout) {
            for (element in keyboardLayout.children) {
                element.setOnClickListener(keyBoardClick)
            }
        }
        // The joystick is set to the state-change callback mode and to eight directions, and both
        // settings decide which Direction values reach direction().
        findViewById<RockerView>(R.id.joystickView).setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE)
        findViewById<RockerView>(R.id.joystickView).setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, object: RockerView.OnShakeListener {
            override fun onStart() {

            }

            // The keys of the previous direction are always released before the new ones are
            // pressed. Moving from UP to UP_RIGHT releases up, then presses right and up. A
            // diagonal presses two keys, horizontal first.
            override fun direction(direction: RockerView.Direction) {
                clearDirection()
                lastDirection = direction
                when (direction) {
                    RockerView.Direction.DIRECTION_LEFT -> onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_A)
                    RockerView.Direction.DIRECTION_RIGHT -> onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_D)
                    RockerView.Direction.DIRECTION_UP -> onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_W)
                    RockerView.Direction.DIRECTION_DOWN -> onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_S)
                    RockerView.Direction.DIRECTION_UP_LEFT -> {
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_A)
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_W)
                    }
                    RockerView.Direction.DIRECTION_UP_RIGHT -> {
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_D)
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_W)
                    }
                    RockerView.Direction.DIRECTION_DOWN_LEFT -> {
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_A)
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_S)
                    }
                    RockerView.Direction.DIRECTION_DOWN_RIGHT -> {
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_D)
                        onKeyDownEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_S)
                    }
                    else -> {
                    }
                }
            }

            // When the joystick gesture finishes, whatever keys are still held are released.
            override fun onFinish() {
                clearDirection()
            }


        })

        loadPreferences()
        updateBtn()
    }
    /**
     * The direction whose keys are currently down. Null means no joystick key is held.
     */
    private var lastDirection: RockerView.Direction? = null
    /**
     * Key-up codes are chosen from the current wasdOpen value, which the switch changes only after
     * letting go of held keys. lastDirection is reset, so a second call sends nothing.
     */
    private fun clearDirection(){
        if(lastDirection != null){
            when(lastDirection){
                RockerView.Direction.DIRECTION_LEFT -> onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_A)
                RockerView.Direction.DIRECTION_RIGHT -> onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_D)
                RockerView.Direction.DIRECTION_UP -> onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_W)
                RockerView.Direction.DIRECTION_DOWN -> onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_S)
                RockerView.Direction.DIRECTION_UP_LEFT -> {
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_A)
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_W)
                }
                RockerView.Direction.DIRECTION_UP_RIGHT -> {
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_D)
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_W)
                }
                RockerView.Direction.DIRECTION_DOWN_LEFT -> {
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_A)
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_S)
                }
                RockerView.Direction.DIRECTION_DOWN_RIGHT -> {
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_D)
                    onKeyUpEvent?.invoke(if(!wasdOpen)KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_S)
                }
                else -> {}
            }
            lastDirection = null
        }
    }
    /**
     * Toggles between play and edit layouts. Edit mode hides the joystick, track pad icon and WASD
     * switch, and shows Cancel, Confirm, the edit labels and the selected button background.
     * editBtn becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun setEditMode(value: Boolean) {
        editMode = value
        if (value) {
            findViewById<TextView>(R.id.cancelBtn).visibility = VISIBLE
            findViewById<TextView>(R.id.confirmBtn).visibility = VISIBLE
            findViewById<RockerView>(R.id.joystickView).visibility = GONE
            findViewById<ImageView>(R.id.trackPadBtn).visibility = GONE
            findViewById<ImageView>(R.id.joystickBackground).visibility = GONE
            findViewById<SwitchCompat>(R.id.wasd).visibility = GONE
            findViewById<TextView>(R.id.editBtn).visibility = INVISIBLE
            findViewById<TextView>(R.id.edit1).visibility = VISIBLE
            findViewById<TextView>(R.id.edit2).visibility = VISIBLE
            findViewById<TextView>(R.id.edit3).visibility = VISIBLE
            findViewById<TextView>(R.id.edit4).visibility = VISIBLE
            findViewById<TextView>(R.id.edit5).visibility = VISIBLE
            findViewById<TextView>(R.id.edit6).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.btn1).setBackgroundResource(R.drawable.icon_joystick_view_selected)
            findViewById<ConstraintLayout>(R.id.btn2).setBackgroundResource(R.drawable.icon_joystick_view_selected)
            findViewById<ConstraintLayout>(R.id.btn3).setBackgroundResource(R.drawable.icon_joystick_view_selected)
            findViewById<ConstraintLayout>(R.id.btn4).setBackgroundResource(R.drawable.icon_joystick_view_selected)
            findViewById<ConstraintLayout>(R.id.btn5).setBackgroundResource(R.drawable.icon_joystick_view_selected)
            findViewById<ConstraintLayout>(R.id.btn6).setBackgroundResource(R.drawable.icon_joystick_view_selected)
        } else {
            findViewById<TextView>(R.id.cancelBtn).visibility = GONE
            findViewById<TextView>(R.id.confirmBtn).visibility = GONE
            findViewById<RockerView>(R.id.joystickView).visibility = VISIBLE
            findViewById<ImageView>(R.id.trackPadBtn).visibility = VISIBLE
            findViewById<ImageView>(R.id.joystickBackground).visibility = VISIBLE
            findViewById<SwitchCompat>(R.id.wasd).visibility = VISIBLE
            findViewById<TextView>(R.id.editBtn).visibility = VISIBLE
            findViewById<TextView>(R.id.edit1).visibility = GONE
            findViewById<TextView>(R.id.edit2).visibility = GONE
            findViewById<TextView>(R.id.edit3).visibility = GONE
            findViewById<TextView>(R.id.edit4).visibility = GONE
            findViewById<TextView>(R.id.edit5).visibility = GONE
            findViewById<TextView>(R.id.edit6).visibility = GONE
            findViewById<ConstraintLayout>(R.id.btn1).setBackgroundResource(R.drawable.icon_joystick_view)
            findViewById<ConstraintLayout>(R.id.btn2).setBackgroundResource(R.drawable.icon_joystick_view)
            findViewById<ConstraintLayout>(R.id.btn3).setBackgroundResource(R.drawable.icon_joystick_view)
            findViewById<ConstraintLayout>(R.id.btn4).setBackgroundResource(R.drawable.icon_joystick_view)
            findViewById<ConstraintLayout>(R.id.btn5).setBackgroundResource(R.drawable.icon_joystick_view)
            findViewById<ConstraintLayout>(R.id.btn6).setBackgroundResource(R.drawable.icon_joystick_view)
        }
    }

    /**
     * Only the working copies are overwritten here, so callers follow this with updateBtn to
     * refresh the views.
     */
    private fun loadPreferences(){
        localBtn1 = preferences.joystickBtn1
        localBtn2 = preferences.joystickBtn2
        localBtn3 = preferences.joystickBtn3
        localBtn4 = preferences.joystickBtn4
        localBtn5 = preferences.joystickBtn5
        localBtn6 = preferences.joystickBtn6
    }

    /**
     * The working copies are written back to UserPreferences.
     */
    private fun savePreferences(){
        preferences.joystickBtn1 = localBtn1
        preferences.joystickBtn2 = localBtn2
        preferences.joystickBtn3 = localBtn3
        preferences.joystickBtn4 = localBtn4
        preferences.joystickBtn5 = localBtn5
        preferences.joystickBtn6 = localBtn6
    }

    /**
     * Each assignment is split on commas: index 0 becomes the title and index 1 becomes the view
     * tag, kept as a String. For example, "W,51" shows "W" and tags the button "51". Every stored
     * value needs a comma here, because index 1 is read.
     */
    private fun updateBtn(){
        val btn1 = localBtn1.split(",")
        findViewById<TextView>(R.id.title1).text = btn1[0]
        findViewById<ConstraintLayout>(R.id.btn1).tag = btn1[1]
        val btn2 = localBtn2.split(",")
        findViewById<TextView>(R.id.title2).text = btn2[0]
        findViewById<ConstraintLayout>(R.id.btn2).tag = btn2[1]
        val btn3 = localBtn3.split(",")
        findViewById<TextView>(R.id.title3).text = btn3[0]
        findViewById<ConstraintLayout>(R.id.btn3).tag = btn3[1]
        val btn4 = localBtn4.split(",")
        findViewById<TextView>(R.id.title4).text = btn4[0]
        findViewById<ConstraintLayout>(R.id.btn4).tag = btn4[1]
        val btn5 = localBtn5.split(",")
        findViewById<TextView>(R.id.title5).text = btn5[0]
        findViewById<ConstraintLayout>(R.id.btn5).tag = btn5[1]
        val btn6 = localBtn6.split(",")
        findViewById<TextView>(R.id.title6).text = btn6[0]
        findViewById<ConstraintLayout>(R.id.btn6).tag = btn6[1]
    }

    /**
     * Input is sent only outside edit mode and only for a button that has a tag. The tag is parsed
     * to an Int each time, so a non-numeric tag throws NumberFormatException, which is caught and
     * printed. ACTION_CANCEL is treated like ACTION_UP, so an interrupted gesture still releases
     * its key. Returning false lets the click listener run.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try{
            if (v.tag != null && v is ConstraintLayout && !editMode) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onKeyDownEvent?.invoke(v.tag.toString().toInt())
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    onKeyUpEvent?.invoke(v.tag.toString().toInt())
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
        return false
    }
}
