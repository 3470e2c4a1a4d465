/*
 * A composite form field that inflates a layout holding an editable field, a read-only text copy,
 * an icon and an error label, and exposes the entered text through getValue. XML attributes are
 * read in the constructor and then applied by init, which attaches one shared text watcher and one
 * shared focus listener to both text fields. Each text change or focus change reruns validation,
 * which recomputes passFlag and restyles the field. The icon either clears the text or toggles
 * between two images and reports the shown image to a CallEventListener, depending on clearFlag.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.ValidateUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

public class InputView2 extends LinearLayout {

    public static final int NONE = 0;
    /**
     * The input-type constants are only compared in setInputValueType, which maps each one to an
     * Android InputType; an unknown value falls back to plain text.
     */
    public static final int PASSWORD = 128;
    public static final int VISIBLE_PASSWORD = 144;
    public static final int PHONE = 3;

    /**
     * Validation kinds read from the validationType attribute; any other value means that only the
     * empty check applies, and only when empty input is rejected.
     */
    public static final int VALIDATION_PWD = 1;
    public static final int VALIDATION_PHONE = 2;


    private View rootView;


    @BindView(R.id.input2_layout_tv_icon)
    ImageView ivIcon;
    @BindView(R.id.input2_layout_tv_value)
    EditText etValue;
    @BindView(R.id.input2_layout_tv_value2)
    TextView etValue2;
    @BindView(R.id.input2_layout_tv_errorText)
    TextView tvError;
    @BindView(R.id.input2_layout_input_root)
    LinearLayout inputRootView;
    public int icon;
    public int icon2;
    private String value;
    private String hint;


    private int inputValueType = NONE;
    private int validationType = NONE;


    //验证空
    private boolean isVadationNull = false;

    //是否显示验证报错
    private boolean errorTextVisible = false;

    private boolean visibleName = true;

    private boolean editVisibleFlag = false;

    private String errorText;

    //显示清除替换
    private boolean clearFlag = true;

    private boolean disableValueFlag = false;

    /**
     * Result of the latest validation run or validationFailed call; it stays unchanged if
     * validation throws or is disabled.
     */
    private boolean passFlag = true;

    boolean validationEnabled = true;
    //输入框报错样式
    boolean showErrorStyle = false;

    int textColor;
    int hintTextColor;
    int errorColor;

    private CallEventListener callEventListener;

    public InputView2(Context context) {
        this(context, null);
    }


    /**
     * Field initializers, including textWatcher, focusChangeListener and the flag defaults, run
     * right after super, so they are set before the attributes are read and before init uses them.
     */
    public InputView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        textColor = getContext().getResources().getColor(R.color.common_text_color_c);
        hintTextColor = getContext().getResources().getColor(R.color.common_text_color_d);
        errorColor = getContext().getResources().getColor(R.color.inputview_error_border_color);

        if(attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputView);
            value = typedArray.getString(R.styleable.InputView_input2Value);
            hint = typedArray.getString(R.styleable.InputView_input2Hint);
            icon = typedArray.getResourceId(R.styleable.InputView_input2Icon, 0);
            icon2 = typedArray.getResourceId(R.styleable.InputView_icon2, 0);
            inputValueType = typedArray.getInt(R.styleable.InputView_inputValueType, NONE);
            validationType = typedArray.getInt(R.styleable.InputView_validationType, NONE);
            errorText = typedArray.getString(R.styleable.InputView_errorText);
            isVadationNull = typedArray.getBoolean(R.styleable.InputView_isVadationNull, false);
            errorTextVisible = typedArray.getBoolean(R.styleable.InputView_errorTextVisible, false);
            visibleName = typedArray.getBoolean(R.styleable.InputView_visibleName, true);
            editVisibleFlag = typedArray.getBoolean(R.styleable.InputView_editVisibleFlag, false);
            clearFlag = typedArray.getBoolean(R.styleable.InputView_clearFlag, false);
            disableValueFlag = typedArray.getBoolean(R.styleable.InputView_disableValueFlag, false);
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        // Inflating with attachToRoot true returns this view, so ButterKnife binds the annotated
        // fields and the icon click handler to this instance.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.component_input2, this, true);
        ButterKnife.bind(rootView);
        etValue.setHintTextColor(hintTextColor);
        etValue.setTextColor(textColor);
        etValue2.setHintTextColor(hintTextColor);
        etValue2.setTextColor(textColor);

        // The initial value is set before the listeners are attached, so filling in the XML value
        // triggers neither validation nor the icon visibility change.
        setValue(value);
        setHint(hint);
        setInputValueType(inputValueType);
        disableValue(disableValueFlag);
        // The first non-zero icon is shown, for example icon 0 and icon2 5 shows 5; the tag stays
        // unset when both are 0.
        if (icon != 0 || icon2 != 0) {
            int shownIcon = icon;
            if (shownIcon == 0) {
                shownIcon = icon2;
            }
            setIcon(shownIcon);
        }
        // With editVisibleFlag the icon acts as a clear button and is hidden while the field is
        // empty.
        if (editVisibleFlag) {
            ivIcon.setVisibility(StringUtils.isEmpty(getValue()) ? View.GONE : View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
        }
        if (etValue != null) {
            etValue.addTextChangedListener(textWatcher);
            etValue.setOnFocusChangeListener(focusChangeListener);
            etValue2.addTextChangedListener(textWatcher);
            etValue2.setOnFocusChangeListener(focusChangeListener);
        }
        if (tvError != null) {
            errorTextVisible(errorTextVisible);
        }

        // A tap on the input row passes the text of the editable field to the listener, even when
        // the read-only copy is the one shown.
        inputRootView.setClickable(true);
        inputRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callEventListener!=null){
                    callEventListener.onClick(getValue());
                }
            }
        });

    }

    public void setForce() {
        etValue.setFocusable(true);
        etValue.setFocusableInTouchMode(true);
        etValue.requestFocus();
    }

    /**
     * The error label is shown here whatever errorTextVisible says; the next validation run
     * recomputes passFlag and clears this message.
     */
    public InputView2 validationFailed(String errorStr) {
        this.passFlag = false;
        tvError.setText(errorStr);
        tvError.setVisibility(View.VISIBLE);
        return this;
    }

    View.OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both gaining and losing focus, which also updates the focused or unfocused
            // background.
            validation(isVadationNull);
        }
    };

    /**
     * The argument decides whether empty text fails: with true, empty input fails every check,
     * including the phone and password rules; with false, empty input passes and only non-empty
     * text is checked against the validation type.
     */
    public boolean validation(boolean isVadationNull) {
        try {
            // Only the editable field is checked; text in the read-only copy is never validated.
            if (etValue != null && validationEnabled) {
                String content = "";
                if (etValue.getText() != null) {
                    content = etValue.getText().toString();
                }
                if (isVadationNull) {
                    if (validationType == VALIDATION_PHONE) {
                        passFlag = RegexUtils.isMobileExact(content);
                    } else if (validationType == VALIDATION_PWD) {
                        passFlag = ValidateUtil.password(content);
                    } else {
                        passFlag = !StringUtils.isEmpty(content);
                    }
                } else {
                    if (StringUtils.isEmpty(content)) {
                        passFlag = true;
                    } else {
                        if (validationType == VALIDATION_PHONE) {
                            passFlag = RegexUtils.isMobileExact(content);
                        } else if (validationType == VALIDATION_PWD) {
                            passFlag = ValidateUtil.password(content);
                        } else {
                            passFlag = true;
                        }
                    }
                }
                if (!passFlag && showErrorStyle) {
                    tvError.setVisibility(errorTextVisible ? View.VISIBLE : View.GONE);
                    tvError.setText(errorText);
                    etValue.setHintTextColor(errorColor);
                    etValue.setTextColor(errorColor);
                    inputRootView.setBackgroundResource(R.drawable.input_error_bg);
                } else {
                    etValue.setHintTextColor(hintTextColor);
                    etValue.setTextColor(textColor);
                    // On success the error message is cleared while the label keeps its current
                    // visibility.
                    tvError.setText("");
                    if (etValue.isFocused()){
                        inputRootView.setBackgroundResource(R.drawable.input2_focus_bg);
                    }else{
                        inputRootView.setBackgroundResource(R.drawable.input2_bg);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When validation is disabled, this returns the previous result without checking the text.
        return passFlag;
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (clearFlag) {
                // The icon visibility follows the editable field's text even when the change came
                // from the read-only copy, because getValue reads only etValue.
                ivIcon.setVisibility(StringUtils.isEmpty(getValue()) ? View.GONE : View.VISIBLE);
                validation(isVadationNull);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Null is handed to FormatUtil before display in both fields, while the field keeps the raw
     * value.
     */
    public InputView2 setValue(String value) {
        this.value = value;
        etValue.setText(FormatUtil.nullString2String(value));
        etValue2.setText(FormatUtil.nullString2String(value));
        return this;
    }

    /**
     * Disabling swaps which field is visible; the hidden editable field keeps its text, so
     * getValue still returns it.
     */
    public InputView2 disableValue(boolean flag) {
        this.disableValueFlag = flag;
        if (flag) {
            etValue.setVisibility(View.GONE);
            etValue2.setVisibility(View.VISIBLE);
        } else {
            etValue.setVisibility(View.VISIBLE);
            etValue2.setVisibility(View.GONE);
        }
        return this;
    }

    public boolean isDisableValue() {
        return disableValueFlag;
    }

    public InputView2 enableValidation(boolean flag) {
        this.validationEnabled = flag;
        return this;
    }

    public InputView2 setHint(String hint) {
        this.hint = hint;
        etValue.setHint(hint);
        etValue2.setHint(hint);
        return this;
    }

    private InputView2 setIcon(int icon) {
        ivIcon.setImageResource(icon);
        ivIcon.setTag(icon);
        return this;
    }

    /**
     * Only the first icon is shown and stored as the tag; icon2 is kept for later toggling.
     */
    public InputView2 setIconResource(int icon, int icon2) {
        this.icon2 = icon2;
        this.icon = icon;
        setIcon(this.icon);
        return this;
    }

    public InputView2 errorTextVisible(boolean errorTextVisible) {
        this.errorTextVisible = errorTextVisible;
        tvError.setVisibility(errorTextVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Only the editable field gets the input type; the read-only copy is unaffected.
     */
    public InputView2 setInputValueType(int inputValueType) {
        this.inputValueType = inputValueType;
        if (inputValueType == PASSWORD) {
            etValue.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (inputValueType == VISIBLE_PASSWORD) {
            etValue.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (inputValueType == PHONE) {
            etValue.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        return this;
    }

    /**
     * Falls back to an empty string if reading the text throws.
     */
    public String getValue() {
        try {
            return etValue.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Clearing both fields fires the shared text watcher, so with clearFlag set the icon hides and
     * validation reruns.
     */
    public InputView2 clear() {
        etValue.setText("");
        etValue2.setText("");
        return this;
    }

    @OnClick(R.id.input2_layout_tv_icon)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.input2_layout_tv_icon:
                // With clearFlag set the icon is a clear button; otherwise it toggles between icon
                // and icon2.
                if (clearFlag) {
                    clear();
                } else {
                    if (icon == 0 && icon2 == 0) {
                        return;
                    }
                    // setIcon stores the resource id as the tag, and it is parsed back here. For
                    // example, with icon 7 and icon2 9, tag 7 switches to 9 and tag 9 switches
                    // back to 7; if icon2 is 0 the image stays as it is.
                    int tag = 0;
                    if (ivIcon.getTag() != null) {
                        tag = new Integer(ivIcon.getTag().toString());
                    }
                    if (tag == icon && icon2 != 0) {
                        setIcon(icon2);
                    } else if (tag == icon2 && icon != 0) {
                        setIcon(icon);
                    }
                    if (callEventListener!=null){
                        // The listener gets the tag after the toggle, which is the image now
                        // shown, or 0 if no tag was ever set.
                        callEventListener.onImgClick(ivIcon.getTag()==null?0:new Integer(ivIcon.getTag().toString()));
                    }
                }
                break;
        }
    }

    public InputView2 setClearFlag(boolean clearFlag) {
        this.clearFlag = clearFlag;
        return this;
    }

    /**
     * Both callbacks have empty bodies, so subclasses override only the events they need.
     */
    public abstract static class CallEventListener {

        public void onImgClick(int tag) {
        }

        public void onClick(String value) {
        }

    }

    public CallEventListener getCallEventListener() {
        return callEventListener;
    }

    public void setCallEventListener(CallEventListener callEventListener) {
        this.callEventListener = callEventListener;
    }
}
