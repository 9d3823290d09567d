/*
 * Turns the XML carried in an Auth's details into two ready-made Android views: a header with
 * title, description and an optional state label, and a content column with one row per detail
 * element. The constructor does all the work in a fixed order. It parses the XML, reads the root
 * attributes, creates the layouts and loads color and font, reformats the first ISO-style date in
 * the description, and only then builds the views. Callers afterwards just read the layouts
 * through getters. Each value row also gets a layout listener that stacks headline and value
 * vertically once the value wraps.
 */
package pl.com.bravivex.mobilenet.model;

import static java.lang.Boolean.parseBoolean;
import static pl.com.bravivex.mobilenet.client.model.enums.State.ACCEPTED;
import static pl.com.bravivex.mobilenet.client.model.enums.State.PENDING;
import static pl.com.bravivex.mobilenet.client.model.enums.State.SUCCESS;
import static pl.com.bravivex.mobilenet.client.model.enums.State.TIMEOUT;

import network.DateUtils;

import logging.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import pl.com.bravivex.mobilenet.client.model.enums.AuthType;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.psbank.psbankpl.R;

import exceptions.XmlParseException;

/**
 * Provides necessary information to show authorization details in specific layout form.
 */
public class AuthDetail {

    /**
     * Tokens of the expected XML shape: a root with title and description attributes, holding a
     * details element whose detail children carry a headline attribute, text content and an
     * optional style attribute such as "bigger:true;bold:false".
     */
    public static final String TYPE_PROPERTY = "type";
    public static final String DETAIL_PROPERTY = "detail";
    public static final String DETAILS_PROPERTY = "details";
    public static final String DESCRIPTION_PROPERTY = "description";
    public static final String TITLE_PROPERTY = "title";
    public static final String STYLE_PROPERTY = "style";
    public static final String BOLD_PROPERTY = "bold";
    public static final String BIGGER_PROPERTY = "bigger";
    public static final String HEADLINE_PROPERTY = "headline";
    public static final String STYLES_SEPARATOR = ";";
    public static final String STYLE_KEY_VALUE_SEPARATOR = ":";
    private final Element root;
    private final AuthType authType;
    private final String title;
    /**
     * Not final because parseHeaderDateToMobileAppFormat rewrites it after the constructor has
     * read it from the root.
     */
    private String description;
    private final State state;
    private final LinearLayout headerLayout;
    private final LinearLayout contentLayout;
    private final int primaryColor;
    private final Typeface typeface;

    /**
     * Throws XmlParseException when details is not well-formed XML. A missing title or description
     * attribute yields an empty string from getAttribute, not null.
     */
    public AuthDetail(Auth auth, Context context) throws XmlParseException {
        this.root = getRootElement(auth.getDetails());
        this.authType = auth.getType();
        this.title = root.getAttribute(TITLE_PROPERTY);
        this.description = root.getAttribute(DESCRIPTION_PROPERTY);
        this.state = auth.getState();
        this.headerLayout = createDefaultLinearLayout(context);
        this.contentLayout = new LinearLayout(context);
        // Color and typeface must be loaded before buildAuthDetails, because every TextView
        // factory below reads these fields.
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.typeface = ResourcesCompat.getFont(context, R.font.poppins);
        // Must run before buildAuthDetails so the header shows the converted date rather than the
        // raw one.
        parseHeaderDateToMobileAppFormat();
        buildAuthDetails(context);
    }

    /**
     * Initializes header and content layouts by providing all necessary information.
     */
    private void buildAuthDetails(Context context) {
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // getDimension already returns pixels scaled for the screen, so the size is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        float headerTextSize = context.getResources().getDimension(R.dimen.text_detail_header_text_size);
        TextView title = createTitleTextView(context);
        title.setText(this.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        headerLayout.addView(title);
        TextView description = createInfoTextView(context);
        description.setText(this.description);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        headerLayout.addView(description);
        // Pending authorizations get no state label; every other state adds a third header line.
        if (!PENDING.equals(state)) {
            TextView state = createInfoTextView(context);
            state.setText(getStateString(context, this.state));
            headerLayout.addView(state);
        }

        Node details = root.getElementsByTagName(DETAILS_PROPERTY).item(0);
        NodeList nodeList = details.getChildNodes();
        // Child nodes include whitespace text and comments, so the name check keeps only detail
        // elements and skips everything else.
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node detail = nodeList.item(i);
            if (detail.getNodeName() != null && detail.getNodeName().equals(DETAIL_PROPERTY)) {
                LinearLayout detailLayout = new LinearLayout(context);
                detailLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Each detail must have a headline attribute, since getNamedItem returns null when
                // it is absent.
                String headline = detail.getAttributes().getNamedItem(HEADLINE_PROPERTY).getTextContent();
                // getTextContent joins all descendant text, so markup nested inside a detail is
                // flattened into one string.
                String content = detail.getTextContent();
                TextView headlineTextView = createHeaderTextView(context, headline);
                TextView contentTextView = createValueTextView(context, content, isBold(detail), isBigger(detail), detailLayout);
                detailLayout.addView(headlineTextView);
                detailLayout.addView(contentTextView);
                contentLayout.addView(detailLayout);
            }
        }
    }

    private LinearLayout createDefaultLinearLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes raw pixels, so these 10s do not scale with screen density.
        layoutParams.setMargins(10, 10, 10, 10);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    @SuppressLint("SetTextI18n")
    private TextView createHeaderTextView(Context context, String headline) {
        int textColor = ContextCompat.getColor(context, R.color.gray_949494);
        float textSize = context.getResources().getDimension(R.dimen.name_detail_header_text_size);
        TextView headlineTextView = new TextView(context);
        headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        headlineTextView.setTypeface(typeface);
        headlineTextView.setTextColor(textColor);
        // The trailing space keeps headline and value apart while the row is horizontal.
        headlineTextView.setText(headline + " ");
        return headlineTextView;
    }

    /**
     * Centered gray line at 13sp that fills its parent, with a 10px bottom gap; used for the
     * description and the state label.
     */
    private TextView createInfoTextView(Context context) {
        TextView descriptionTextView = new TextView(context);
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        descriptionTextView.setTypeface(typeface);
        descriptionTextView.setGravity(Gravity.CENTER);
        descriptionTextView.setTextColor(Color.GRAY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(0, 0, 0, 10);
        descriptionTextView.setLayoutParams(layoutParams);
        return descriptionTextView;
    }

    /**
     * Bold 17sp centered title in the primary color, with a 30px gap below it.
     */
    private TextView createTitleTextView(Context context) {
        TextView titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setTypeface(typeface, Typeface.BOLD);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextColor(primaryColor);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(0, 0, 0, 30);
        titleTextView.setLayoutParams(layoutParams);
        return titleTextView;
    }

    private TextView createValueTextView(Context context, String value, boolean isBold, boolean isBigger, LinearLayout detailLayout) {
        // Turns the two-character sequence backslash-n from the XML into real line breaks, so
        // "A\nB" shows on two lines.
        value = value.replace("\\n", System.lineSeparator());
        final float textSizeStandard = context.getResources().getDimension(R.dimen.name_detail_value_text_size_standard);
        final float textSizeBigger = context.getResources().getDimension(R.dimen.name_detail_value_text_size_bigger);
        TextView detailTextView = new TextView(context);
        detailTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, isBigger ? textSizeBigger : textSizeStandard);
        int color;
        // Whole-string match: digits, at least one more character, whitespace, then three
        // uppercase letters. For "10.50 EUR", "10" fits \d+, ".50" fits .+, then a space and
        // "EUR". Such values are green for the two return types and red for all others; values
        // that don't match are black.
        if (value.matches("^\\d+.+\\s\\p{Upper}{3}$")) {
            color = (AuthType.BLIK_POS_RETURN == this.authType || AuthType.BLIK_WEB_RETURN == this.authType) ? R.color.green_2AA24F : R.color.red_C41212;
        } else {
            color = R.color.black_000000;
        }
        detailTextView.setTextColor(ContextCompat.getColor(context, color));
        if (isBold) {
            detailTextView.setTypeface(typeface, Typeface.BOLD);
        } else {
            detailTextView.setTypeface(typeface);
        }
        detailTextView.setText(value);
        // Registered before the row is laid out so the first layout pass can already switch the
        // row's orientation.
        setObservers(detailTextView, detailLayout);
        return detailTextView;
    }

    /**
     * Parses the string as UTF-8 bytes with a default DOM builder. normalize merges adjacent text
     * nodes so getTextContent reads each detail cleanly. Any parse error is logged and rethrown as
     * XmlParseException without the original cause.
     */
    private Element getRootElement(String xml) throws XmlParseException {
        try {
            DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            InputSource inputSource = new InputSource(new ByteArrayInputStream(xml.getBytes((StandardCharsets.UTF_8))));
            Document doc = docBuilder.parse(inputSource);
            doc.getDocumentElement().normalize();
            return doc.getDocumentElement();
        } catch (ParserConfigurationException | IOException | SAXException e) {
            Logger.error(getClass().getName(), e);
            throw new XmlParseException();
        }
    }

    /**
     * Maps state to a label: SUCCESS uses the accepted string, ACCEPTED uses the to-check string,
     * and TIMEOUT its own string. Anything else, including null, falls through to the rejected
     * string.
     */
    private String getStateString(Context context, State state) {
        int resId;
        if (PENDING.equals(state)) {
            resId = R.string.auth_list_pending;
        } else if (SUCCESS.equals(state)) {
            resId = R.string.auth_list_accepted;
        } else if (ACCEPTED.equals(state)) {
            resId = R.string.operation_to_check;
        } else if (TIMEOUT.equals(state)) {
            resId = R.string.auth_list_timeout;
        } else {
            resId = R.string.auth_list_rejected;
        }
        return context.getString(resId);
    }


    /**
     * Returns true if the value of "style" attribute in given <b>node</b> contains
     * the key-value pair: "<b>bigger:true</b>".
     * The expected style format is: "<b>bigger:true;bold:false</b>"
     */
    private boolean isBigger(Node node) {
        // Only the first segment whose text contains "bigger" decides the result, and later
        // segments are not checked. For "bigger:true;bold:false" the segment "bigger:true" splits
        // into key "bigger" and value "true", giving true. Only the value is trimmed, not the key.
        Node styleNode = node.getAttributes().getNamedItem(STYLE_PROPERTY);
        if (styleNode != null) {
            String styleContent = node.getAttributes().
                    getNamedItem(STYLE_PROPERTY).
                    getTextContent();
            String[] styles = styleContent.split(STYLES_SEPARATOR);
            // split drops trailing empty strings, so a separator-only style such as ";;" gives
            // zero segments. An empty style gives one empty segment and falls through to false.
            if (styles.length == 0) {
                return false;
            }
            for (String style : styles) {
                if (style.contains(BIGGER_PROPERTY)) {
                    String styleProperty = style.split(STYLE_KEY_VALUE_SEPARATOR)[0];
                    String styleValue = style.split(STYLE_KEY_VALUE_SEPARATOR)[1].trim();
                    return styleProperty.equals(BIGGER_PROPERTY) && parseBoolean(styleValue);
                }
            }
        }
        return false;
    }

    /**
     * Returns true if the value of "style" attribute in given <b>node</b> contains
     * the key-value pair: "<b>bold:true</b>".
     * The expected style format is: "<b>bigger:true;bold:false</b>"
     */
    private boolean isBold(Node node) {
        // Same parsing as isBigger, keyed on "bold". Only the first segment that contains "bold"
        // is examined.
        Node styleNode = node.getAttributes().getNamedItem(STYLE_PROPERTY);
        if (styleNode != null) {
            String styleContent = node.getAttributes().
                    getNamedItem(STYLE_PROPERTY).
                    getTextContent();
            String[] styles = styleContent.split(STYLES_SEPARATOR);
            if (styles.length == 0) {
                return false;
            }
            for (String style : styles) {
                if (style.contains(BOLD_PROPERTY)) {
                    String styleProperty = style.split(STYLE_KEY_VALUE_SEPARATOR)[0];
                    String styleValue = style.split(STYLE_KEY_VALUE_SEPARATOR)[1].trim();
                    return styleProperty.equals(BOLD_PROPERTY) && parseBoolean(styleValue);
                }
            }
        }
        return false;
    }

    /**
     * Finds the first yyyy-MM-dd-shaped substring and swaps in DateUtils.toDisplayDate's form of
     * it. replace substitutes every occurrence of that same text, while other, different dates
     * stay as they are.
     */
    private void parseHeaderDateToMobileAppFormat() {
        if (description == null) {
            return;
        }
        Pattern pattern = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})");
        Matcher matcher = pattern.matcher(description);
        if (matcher.find()) {
            String match = matcher.group(1);
            if (match != null) {
                match = DateUtils.toDisplayDate(match);
                description = description.replace(matcher.group(1), match);
            }
        }
    }

    private void setObservers(TextView textView, LinearLayout detailLayout) {
        // Runs on every global layout pass and is never removed. Once the value needs more than
        // one line, the row turns vertical so the value sits under its headline. It never switches
        // back to horizontal.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    final Layout layout = textView.getLayout();
                    if (layout != null) {
                        final int lines = layout.getLineCount();
                        if (lines > 1) {
                            detailLayout.setOrientation(LinearLayout.VERTICAL);
                        }
                    }
                }
        );
    }

    /**
     * Getters hand out the views and values built in the constructor; the layouts have no parent
     * yet, so callers attach them where they want them.
     */
    public Typeface getTypeface() {
        return typeface;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the description after its first date has been converted to display form.
     */
    public String getDescription() {
        return description;
    }

    public Element getRoot() {
        return root;
    }

    public State getState() {
        return state;
    }

    public AuthType getAuthType() {
        return authType;
    }

}
