/*
 * Composite form field that inflates a layout holding an editable text box, a read-only text view,
 * an action icon and an error label, then configures them from XML attributes or chained setters.
 * Text changes and focus changes both run validation, which checks the editable text against the
 * chosen rule and restyles the border and colors. The read-only view mirrors each value passed to
 * setValue and replaces the editable box when input is disabled. The icon either clears the text
 * or toggles between two images. An optional CallEventListener receives row clicks and icon
 * clicks.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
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

public class InputView extends LinearLayout {
    /**
     * ButterKnife.bind in init fills these fields, and they stay null until then, so no setter may
     * run before init has bound them.
     */
    @BindView(R.id.input_layout_input_root)
    LinearLayout inputRootView;
    @BindView(R.id.input_layout_tv_value)
    EditText etValue;
    /**
     * Read-only mirror that is shown instead of the editable box when input is disabled.
     */
    @BindView(R.id.input_layout_tv_value2)
    TextView etValue2;
    @BindView(R.id.input_layout_tv_icon)
    ImageView ivIcon;
    @BindView(R.id.input_layout_tv_errorText)
    TextView tvError;

    /**
     * Result of inflating with attachToRoot true, which is this view itself, so binding it fills
     * the annotated fields of this instance.
     */
    private View rootView;
    /**
     * Last value passed to setValue. getValue reads the editable box instead, so this field can
     * lag behind typed text.
     */
    private String value;
    private String hint;
    /**
     * First of the two images that an icon click toggles between; 0 means unset.
     */
    public int icon;
    /**
     * Second toggle image. When only this one is set, init shows it first.
     */
    public int icon2;
    private int inputValueType = NONE;//输入数据类型
    private int validationType = NONE;//验证类型
    /**
     * Both listeners pass this to validation. True makes empty text fail, and false makes empty
     * text pass.
     */
    private boolean isVadationNull = false;//是否校验空值
    private String errorText;
    private boolean errorTextVisible = false;//验证提示信息是否显示
    private boolean visibleName = true;
    /**
     * Used only in init, where it hides the icon if the initial text is empty.
     */
    private boolean editVisibleFlag = false;//编辑时是否显示小眼睛
    /**
     * Decides the icon's role. True makes the icon clear the text and lets the text watcher show
     * it only while text exists. False turns the icon into an image toggle and makes the watcher
     * do nothing, including validation while typing.
     */
    private boolean clearFlag = true;
    private boolean desableValueFlag = false;//是否禁用输入
    //普通文本内容
    public static final int NONE = 0;
    //密码文本内容
    public static final int PASSWORD = 0x80;
    //显示密码文本内容
    public static final int VISIBLE_PASSWORD = 0x90;
    //手机号文本内容
    public static final int PHONE = 3;
    //验证类型：1-验证密码有效性，
    public static final int VALIDATION_PWD = 0x01;
    //验证类型：2-验证电话号码
    public static final int VALIDATION_PHONE = 0x02;
    /**
     * Result of the latest validation, kept between calls. It is returned unchanged while
     * validation is disabled and is forced to false by validationFailed.
     */
    private boolean passFlag = true;
    int normalTextColor;
    int hintTextColor;
    int errorTextColor;
    /**
     * When false, validation returns passFlag without reading the text or restyling anything.
     */
    boolean validationEnabled = true;
    /**
     * Only when this is true does a failed check show the error text and the error colors.
     * Otherwise a failure is styled exactly like a pass.
     */
    boolean errorOnInvalid = false;


    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Colors are resolved before init because init applies them to both text views.
        normalTextColor = getContext().getResources().getColor(R.color.common_text_color_c);
        hintTextColor = getContext().getResources().getColor(R.color.common_text_color_d);
        errorTextColor = getContext().getResources().getColor(R.color.inputview_error_border_color);
        // Without attributes the field initializers stay in effect, so clearFlag remains true.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputView);
            value = ta.getString(R.styleable.InputView_ip_value);
            hint = ta.getString(R.styleable.InputView_ip_hint);
            icon = ta.getResourceId(R.styleable.InputView_ip_icon, 0);
            icon2 = ta.getResourceId(R.styleable.InputView_ip_icon2, 0);
            inputValueType = ta.getInt(R.styleable.InputView_ip_input_value_type, NONE);
            validationType = ta.getInt(R.styleable.InputView_ip_validationType, NONE);
            errorText = ta.getString(R.styleable.InputView_ip_errorText);
            isVadationNull = ta.getBoolean(R.styleable.InputView_ip_isVadationNull, false);
            errorTextVisible = ta.getBoolean(R.styleable.InputView_ip_errorTextVisible, false);
            visibleName = ta.getBoolean(R.styleable.InputView_ip_visibleName, true);
            editVisibleFlag = ta.getBoolean(R.styleable.InputView_ip_visibleEyes, false);
            // A missing attribute yields false here, unlike the field's default of true, so
            // XML-declared views act as image toggles unless ip_clearFlag is set.
            clearFlag = ta.getBoolean(R.styleable.InputView_ip_clearFlag, false);
            desableValueFlag = ta.getBoolean(R.styleable.InputView_ip_disableValue, false);
            ta.recycle();
        }
        // textWatcher and focusChangeListener are field initializers, which Java runs right after
        // the super call, so both are already assigned when init attaches them.
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.component_input, this, true);
        ButterKnife.bind(rootView);
        etValue.setHintTextColor(hintTextColor);
        etValue.setTextColor(normalTextColor);
        etValue2.setHintTextColor(hintTextColor);
        etValue2.setTextColor(normalTextColor);
        // The initial value is written before the listeners are attached below, so it does not
        // trigger the watcher's icon update or validation.
        setValue(value);
        setHint(hint);
        setInputValueType(inputValueType);
        disableValue(desableValueFlag);
        // Shows icon if it is set and falls back to icon2 otherwise. This also sets the tag that
        // the toggle in onClick compares against. For example, icon 0 with icon2 B shows B.
        if (icon != 0 || icon2 != 0) {
            setIcon(icon != 0 ? icon : icon2);
        }
        if (editVisibleFlag) {
            ivIcon.setVisibility(StringUtils.isEmpty(getValue()) ? GONE : VISIBLE);
        } else {
            ivIcon.setVisibility(VISIBLE);
        }

        if (etValue != null) {
            etValue.addTextChangedListener(textWatcher);
            etValue.setOnFocusChangeListener(focusChangeListener);
            // The read-only view shares both listeners, so setting its text also reruns
            // validation, which still reads only the editable box.
            etValue2.addTextChangedListener(textWatcher);
            etValue2.setOnFocusChangeListener(focusChangeListener);
        }

        if (tvError != null) {
            errorTextVisible(errorTextVisible);
        }
        // A click anywhere on the row reports the current editable text to the listener, if one is
        // set.
        inputRootView.setClickable(true);
        inputRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callEventListener == null) {
                    return;
                }
                callEventListener.onClick(getValue());
            }
        });
    }

    /**
     * Marks the field invalid from outside and shows the given message regardless of
     * errorTextVisible. The next validation run overwrites passFlag, and on a pass it empties the
     * message without hiding the label.
     */
    public InputView validationFailed(String text) {
        passFlag = false;
        tvError.setText(text);
        tvError.setVisibility(VISIBLE);
        return this;
    }

    View.OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs both when focus is gained and when it is lost, so the border switches between
            // the focused and plain backgrounds.
            validation(isVadationNull);
        }
    };

    /**
     * 输入文本框监听事件，验证输入是否合法
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With clearFlag off, typing neither toggles the icon nor validates.
            if (!clearFlag) {
                return;
            }
            ivIcon.setVisibility(StringUtils.isEmpty(getValue()) ? GONE : VISIBLE);
            validation(isVadationNull);//数据有效性验证
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The parameter shadows the field. When required, the password type must pass
     * ValidateUtil.password, the phone type must be a mobile number and other types must be
     * non-empty. When optional, empty text passes and non-empty text is checked only for the
     * password and phone types. Exceptions are swallowed and passFlag as set so far is returned.
     */
    public boolean validation(boolean isVadationNull) {
        try {
            if (etValue == null) {
                return passFlag;
            }
            if (!validationEnabled) {
                return passFlag;
            }
            String value = etValue.getText() != null ? etValue.getText().toString() : "";
            //需要验证是否为空
            if (isVadationNull) {
                // Example with VALIDATION_PHONE: required empty text fails, optional empty text
                // passes, and "123" fails in both modes through RegexUtils.isMobileExact.
                if (validationType == VALIDATION_PWD) {
                    passFlag = ValidateUtil.password(value);
                } else if (validationType == VALIDATION_PHONE) {
                    passFlag = RegexUtils.isMobileExact(value);
                } else {
                    passFlag = !StringUtils.isEmpty(value);
                }
            } else {
                if (StringUtils.isEmpty(value)) {
                    passFlag = true;
                } else {
                    if (validationType == VALIDATION_PWD) {
                        passFlag = ValidateUtil.password(value);
                    } else if (validationType == VALIDATION_PHONE) {
                        passFlag = RegexUtils.isMobileExact(value);
                    } else {
                        passFlag = true;
                    }
                }
            }
            // A pass restores the normal colors and empties the error text but leaves the label's
            // visibility unchanged. The background depends on whether the box has focus.
            if (passFlag) {
                etValue.setHintTextColor(hintTextColor);
                etValue.setTextColor(normalTextColor);
                this.tvError.setText("");
                if (etValue.isFocused()) {
                    inputRootView.setBackgroundResource(R.drawable.input_focus_bg);
                } else {
                    inputRootView.setBackgroundResource(R.drawable.input_bg);
                }
            } else {
                if (errorOnInvalid) {
                    // errorTextVisible decides whether the label appears, while the text, colors
                    // and border switch to the error style in either case.
                    tvError.setVisibility(errorTextVisible ? VISIBLE : GONE);
                    tvError.setText(errorText);
                    etValue.setHintTextColor(errorTextColor);
                    etValue.setTextColor(errorTextColor);
                    inputRootView.setBackgroundResource(R.drawable.input_error_bg);
                } else {
                    // In this branch a failure looks identical to a pass, and callers learn of it
                    // only through the return value.
                    etValue.setHintTextColor(hintTextColor);
                    etValue.setTextColor(normalTextColor);
                    this.tvError.setText("");
                    if (etValue.isFocused()) {
                        inputRootView.setBackgroundResource(R.drawable.input_focus_bg);
                    } else {
                        inputRootView.setBackgroundResource(R.drawable.input_bg);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return passFlag;
    }

    /**
     * 设置值
     *
     * @param value
     */
    public InputView setValue(String value) {
        // Both views are written so the text carries over when disableValue swaps them. Once the
        // listeners are attached, each setText call reruns the watcher if clearFlag is set.
        this.value = value;
        etValue.setText(FormatUtil.nullString2String(value));
        etValue2.setText(FormatUtil.nullString2String(value));
        return this;
    }

    public InputView disableValue(boolean b) {
        // Only visibility is swapped. The hidden box keeps its text, and getValue still reads the
        // editable box even while it is hidden.
        desableValueFlag = b;
        if (b) {
            etValue.setVisibility(GONE);
            etValue2.setVisibility(VISIBLE);
        } else {
            etValue.setVisibility(VISIBLE);
            etValue2.setVisibility(GONE);
        }
        return this;
    }

    public boolean isDisableValue() {
        return desableValueFlag;
    }

    /**
     * @param validationFalg 是否验证
     */
    public InputView enableValidation(boolean validationFalg) {
        // Disabling also freezes passFlag, so a later validation call returns whatever the last
        // check or validationFailed left there.
        this.validationEnabled = validationFalg;
        return this;
    }

    /**
     * @param hint 设置提示信息
     */
    public InputView setHint(String hint) {
        this.hint = hint;
        etValue.setHint(hint);
        etValue2.setHint(hint);
        return this;
    }

    private InputView setIcon(int iconRes) {
        ivIcon.setImageResource(iconRes);
        ivIcon.setTag(iconRes);
        return this;
    }

    public InputView setIconResource(int iconRes, int iconResOpen) {
        // Sets both toggle images and shows the first one, which resets the tag so that the next
        // icon click switches to iconResOpen.
        this.icon2 = iconResOpen;
        this.icon = iconRes;
        setIcon(icon);
        return this;
    }

    public InputView errorTextVisible(boolean b) {
        this.errorTextVisible = b;
        tvError.setVisibility(errorTextVisible ? VISIBLE : GONE);
        return this;
    }

    public InputView setInputValueType(int type) {
        this.inputValueType = type;
        // Only the editable box receives an input type; the read-only view is display only.
        if (inputValueType == PASSWORD) {
            etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (inputValueType == VISIBLE_PASSWORD) {
            etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (inputValueType == PHONE) {
            etValue.setInputType(InputType.TYPE_CLASS_PHONE);
            // The length filter replaces the box's existing filters. It stays in place if the type
            // is changed later, because the other branches do not touch filters.
            etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            etValue.setInputType(InputType.TYPE_CLASS_TEXT);//默认
        }
        return this;
    }

    public String getValue() {
        try {
            // Reads the editable box rather than the value field, and falls back to an empty
            // string if reading throws.
            return etValue.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public InputView clear() {
        // With clearFlag on, the watcher then hides the icon and revalidates, and the empty text
        // fails if a value is required.
        etValue.setText("");
        etValue2.setText("");
        return this;
    }

    /**
     * With clearFlag set, the icon clears the text. Otherwise it toggles on the tag written by
     * setIcon. For example, with icon A and icon2 B, tag A shows B and reports B, and tag B shows
     * A and reports A. A tag matching neither image, or a missing partner image, leaves the image
     * unchanged and reports the current tag.
     */
    @OnClick({R.id.input_layout_tv_icon})
    void onClick(View view) {
        if (view.getId() == R.id.input_layout_tv_icon) {
            if (clearFlag) {
                clear();
            } else {
                // With no images configured, the click is ignored and the listener is not called.
                if (icon == 0 && icon2 == 0) return;
                int cicon = ivIcon.getTag() != null ? new Integer(ivIcon.getTag().toString()) : 0;
                if (cicon == icon) {
                    if (icon2 != 0) {
                        setIcon(icon2);
                    }
                } else if (cicon == icon2) {
                    if (icon != 0) {
                        setIcon(icon);
                    }
                }
                if (callEventListener == null) {
                    return;
                }
                // Reports the tag read after the toggle, so the listener sees the image now
                // showing, or 0 if no tag was ever set.
                callEventListener.onImgClick(ivIcon.getTag() != null ? new Integer(ivIcon.getTag().toString()) : 0);
            }
        }
    }

    public InputView setClearFlag(boolean clearFlag) {
        this.clearFlag = clearFlag;
        return this;
    }

    /**
     * 控件响应事件执行接口
     */
    private CallEventListener callEventListener;

    /**
     * @return 获取控件接口
     * @Description 点击事件响应
     */
    public CallEventListener getCallEventListener() {
        return callEventListener;
    }

    /**
     * @param callEventListener
     * @Description 点击响应
     */
    public void setCallEventListener(CallEventListener callEventListener) {
        // Optional: row clicks and icon clicks both check for null first. CallEventListener has
        // empty default bodies, so a subclass overrides only the callbacks it needs.
        this.callEventListener = callEventListener;
    }


    /**
     * 接口回调
     */
    abstract public static class CallEventListener {

        /**
         * 控件点击响应事件
         *
         * @param value
         */
        public void onClick(String value) {

        }

        //图标点击
        public void onImgClick(int resId) {

        }

    }


}
