/*
 * Shows a JSON object or array as a scrollable list of text rows, one row per value plus a closing
 * row for each non-empty object or array. addJsonNode walks the JSON depth first and builds a flat
 * list of JsonNode rows, each tagged with its depth. JsonAdapter.flattenVisibleNodes then copies
 * that list, skipping the inside of collapsed containers, and tapping a row flips its collapsed
 * flag and runs the filter again. In event mode the walk also checks the event name and its params
 * against rules from EventRuleManager, and any warning text is kept on the row, which is then
 * drawn highlighted. The two static padding fields are shared by every instance.
 */
package com.bytedance.applog.devtools.ui.jsonviewer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.devtools.AppLogHelper;
import com.bytedance.applog.devtools.AppSession;
import com.bytedance.applog.devtools.EventRuleManager;
import com.bytedance.applog.devtools.R;
import com.bytedance.applog.devtools.ui.component.PopupMessageKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonViewer extends RecyclerView {
    /**
     * One step of indentation per depth level, 12dp in pixels, set each time a viewer initializes;
     * being static, it is shared by all viewers.
     */
    public static int padding12;
    /**
     * Left padding added before every row's own indent; init resets it to padding12 and
     * setStartPadding overrides it for all viewers.
     */
    public static int startPadding;

    /**
     * Every row of the current JSON in depth-first order, headers and footers alike; the adapter's
     * visible list is built from it.
     */
    public List<JsonNode> nodeItems;
    public final JsonAdapter jsonAdaptor;

    /**
     * Only set by expandJson and collapseJson and reported by isCollapse.
     */
    public Object originJson;

    public boolean collapse = false;

    public int textColorString;
    public int textColorNumber;
    public int textColorBool;
    public int textColorNull;

    public boolean isEventJson = false;
    public String eventName = null;
    /**
     * Top-level keys whose string value is taken as the event name in event mode.
     */
    public final List<String> eventKeys = Arrays.asList("event", "log_type");

    /**
     * One rendered row: either the header of a value (key plus value, or an opening bracket) or
     * the closing bracket of a non-empty container. Root has depth 1 and each level adds one;
     * collapsed and childCount are read only on header rows.
     */
    public static class JsonNode {

        public SpannableStringBuilder text;
        public int indent = 0;
        public boolean hasChildren = false;
        public boolean isFooter = false;
        public boolean collapsed = false;
        public int childCount = 0;
        public int depth = 1;
        public String tipMessage;

        public JsonNode(SpannableStringBuilder text) {
            this.text = text;
        }

        public JsonNode(SpannableStringBuilder text, int start) {
            this.text = text;
            this.indent = start;
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class JsonItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Background for rows that carry a validation tip.
         */
        public static final int warningBackgroundColor = Color.parseColor("#FFFAE8");
        public final TextView textView;
        public final ImageView warningIcon;
        public final int warningPadding;
        public final View rootView;

        public JsonItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            // Vertical padding of 8dp, converted to pixels, added above and below rows with a tip.
            warningPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, itemView.getContext().getResources().getDisplayMetrics());
            textView = itemView.findViewById(R.id.text);
            warningIcon = itemView.findViewById(R.id.warning_icon);
        }
    }

    public JsonViewer(@NonNull Context context) {
        super(context);
        jsonAdaptor = new JsonAdapter();
        init(context, null);
    }

    public JsonViewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        jsonAdaptor = new JsonAdapter();
        init(context, attrs);
    }

    public JsonViewer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        jsonAdaptor = new JsonAdapter();
        init(context, attrs);
    }

    /**
     * Builds the row text for a key and value, for example "name": "abc", with the value coloured
     * by type. A container gets only its opening bracket, and when it has no children the closing
     * bracket is added on the same row, so an empty array under key a becomes "a": [] plus a
     * trailing comma if a sibling follows.
     */
    private SpannableStringBuilder getHeaderText(String key, Object object, boolean rowShowComma, boolean hasChildren) {
        SpannableStringBuilder header = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(key)) {
            header.append("\"");
            header.append(key);
            header.append("\"");
            header.append(": ");
        }
        if (object instanceof JSONArray) {
            header.append("[");
            if (!hasChildren) {
                header.append(getFooterText(object, rowShowComma));
            }
        } else if (object instanceof JSONObject) {
            header.append("{");
            if (!hasChildren) {
                header.append(getFooterText(object, rowShowComma));
            }
        } else if (object != null) {
            ForegroundColorSpan colorSpan;
            String symbol;

            if (object instanceof String) {
                symbol = "\"" + object + "\"";
                colorSpan = new ForegroundColorSpan(textColorString);
                header.append(symbol, colorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (object instanceof Integer || object instanceof Float || object instanceof Double || object instanceof Long) {
                symbol = object.toString();
                colorSpan = new ForegroundColorSpan(textColorNumber);
                header.append(symbol, colorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (object instanceof Boolean) {
                symbol = object.toString();
                colorSpan = new ForegroundColorSpan(textColorBool);
                header.append(symbol, colorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (object == JSONObject.NULL) {
                symbol = object.toString();
                colorSpan = new ForegroundColorSpan(textColorNull);
                header.append(symbol, colorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                header.append(object.toString());
            }
            if (rowShowComma) {
                header.append(",");
            }

            // 与 header 左对齐（换行时）
            header.setSpan(new LeadingMarginSpan.Standard(0, padding12), 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return header;
    }

    /**
     * Returns the closing bracket with an optional comma, or null for anything that is not an
     * object or array.
     */
    private SpannableStringBuilder getFooterText(Object object, boolean rowShowComma) {
        SpannableStringBuilder footer = new SpannableStringBuilder();
        if (object instanceof JSONObject) {
            footer.append("}");
        } else if (object instanceof JSONArray) {
            footer.append("]");
        } else {
            return null;
        }
        if (rowShowComma) {
            footer.append(",");
        }
        return footer;
    }

    /**
     * Every header row is marked hasChildren, leaves included; collapsing and tapping also check
     * childCount, so a leaf never hides rows on tap.
     */
    private JsonNode getHeader(String key, Object object, boolean rowShowComma,
                               boolean isParent, String tipMessage, int indent) {
        JsonNode jsonNode = new JsonNode(getHeaderText(key, object, rowShowComma, isParent));
        jsonNode.indent = indent;
        jsonNode.tipMessage = tipMessage;
        jsonNode.hasChildren = true;
        return jsonNode;
    }

    /**
     * Builds rows for every member of a container one level deeper. The comma flag is true while
     * more members follow, so the last member of {"a":1,"b":2} gets no comma. A member whose get
     * throws JSONException is logged and left out.
     */
    private List<JsonNode> getJsonNodeChild(String parentKey, Object parentData, int depth) {
        List<JsonNode> nodes = new ArrayList<>();
        if (parentData instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) parentData;
            final Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    Object childObj = jsonObject.get(key);
                    addJsonNode(nodes, parentKey, key, childObj, iterator.hasNext(), depth + 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (parentData instanceof JSONArray) {
            JSONArray array = (JSONArray) parentData;
            for (int i = 0; i < array.length(); i++) {
                try {
                    Object childData = array.get(i);
                    addJsonNode(nodes, parentKey, "", childData, (i + 1) < array.length(), depth + 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return nodes;
    }

    /**
     * Appends the header row for one value and, when it is a non-empty container, all rows of its
     * children and then its footer, so the list stays in document order with each footer after its
     * subtree. Indent grows by padding12 per level: depth 3 at 12dp gives 24dp.
     */
    private void addJsonNode(List<JsonNode> nodes, String parentKey, String key, Object childData,
                             boolean rowShowComma, int depth) {
        int childCount = 0;
        if (childData instanceof JSONObject) {
            childCount = ((JSONObject) childData).length();
        } else if (childData instanceof JSONArray) {
            childCount = ((JSONArray) childData).length();
        }

        String tipMessage = "";

        String appId = AppSession.currentAppId.getValue();
        // Checks run only in event mode and only when the current app id is not empty.
        if (isEventJson && !TextUtils.isEmpty(appId)) {
            // Only the first matching top-level key sets eventName, because of the null check.
            // Keys are checked in iteration order, so params members seen before the event key get
            // no tips.
            if (depth == 2 && eventName == null && eventKeys.contains(key) && childData instanceof String) {
                eventName = childData.toString();

                tipMessage = EventRuleManager.provider.getPropertyKeys(appId).checkEventName(eventName);
            }

            // Depth 3 with parent key params means a direct member of the top-level params object.
            if (depth == 3 && !TextUtils.isEmpty(eventName) && "params".equals(parentKey) && key != null) {
                tipMessage = EventRuleManager.provider.getPropertyKeys(appId).checkPropertyValue(eventName, key, childData);
            }
        }

        // Empty containers count as leaves here, so they get a single row and no footer.
        boolean isParent = childCount > 0;
        int indent = (depth - 1) * padding12;
        JsonNode nodeHeader = getHeader(key, childData, rowShowComma, isParent, tipMessage, indent);
        nodeHeader.depth = depth;
        nodeHeader.childCount = childCount;
        nodes.add(nodeHeader);

        if (isParent) {
            nodes.addAll(getJsonNodeChild(key, childData, depth));
            JsonNode footer = new JsonNode(getFooterText(childData, rowShowComma), indent);
            footer.depth = depth;
            footer.isFooter = true;
            nodes.add(footer);
        }
    }

    /**
     * Reads the four value colours and the scroll flag from XML attributes, falling back to the
     * library colour resources when an attribute or the whole attribute set is missing. The
     * TypedArray is recycled in finally so it is released even if a read throws.
     */
    private void init(Context context, AttributeSet attr) {
        boolean canScroll = true;
        if (attr != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attr, R.styleable.AppLogDevTools, 0, 0);
            Resources resources = getResources();
            try {
                textColorString = ta.getColor(R.styleable.AppLogDevTools_applog_devtools_textColorString, resources.getColor(R.color.applog_devtools_jsonViewer_textColorString));
                textColorNumber = ta.getColor(R.styleable.AppLogDevTools_applog_devtools_textColorNumber, resources.getColor(R.color.applog_devtools_jsonViewer_textColorNumber));
                textColorBool = ta.getColor(R.styleable.AppLogDevTools_applog_devtools_textColorBool, resources.getColor(R.color.applog_devtools_jsonViewer_textColorBool));
                textColorNull = ta.getColor(R.styleable.AppLogDevTools_applog_devtools_textColorNull, resources.getColor(R.color.applog_devtools_jsonViewer_textColorNull));
                canScroll = ta.getBoolean(R.styleable.AppLogDevTools_applog_devtools_vertical_scrollable, true);
            } finally {
                ta.recycle();
            }
        } else {
            Resources resources = getResources();
            textColorString = resources.getColor(R.color.applog_devtools_jsonViewer_textColorString);
            textColorNumber = resources.getColor(R.color.applog_devtools_jsonViewer_textColorNumber);
            textColorBool = resources.getColor(R.color.applog_devtools_jsonViewer_textColorBool);
            textColorNull = resources.getColor(R.color.applog_devtools_jsonViewer_textColorNull);
        }
        // Copied into an effectively final local so the anonymous layout manager can read it.
        boolean scrollable = canScroll;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return scrollable;
            }
        };
        setLayoutManager(layoutManager);
        setAdapter(jsonAdaptor);

        // Converts 12dp to pixels, for example 24px at density 2.0, and overwrites any value set
        // earlier through setStartPadding.
        startPadding = padding12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, this.getResources().getDisplayMetrics());

        // In the layout editor an empty object is rendered so the preview has content.
        if (isInEditMode()) {
            initEditMode();
        }
    }

    private void initEditMode() {
        try {
            setJson(new JSONObject("{}"));
        } catch (Throwable ignored) {
        }
    }

    /**
     * 事件模式下初始化
     */
    public void setEventJson(JSONObject jsonObject) {
        // eventName is cleared so the event key of the new JSON is looked up again rather than
        // reused from an earlier call.
        isEventJson = true;
        eventName = null;
        nodeItems = new ArrayList<>();
        addJsonNode(nodeItems, null, null, jsonObject, false, 1);
        jsonAdaptor.nodes = nodeItems;
        jsonAdaptor.flattenVisibleNodes();
        originJson = jsonObject;
    }

    /**
     * Builds rows for a new JSON value, replaces the adapter's list and refreshes it; any other
     * type throws.
     */
    public void setJson(Object o) {
        if (o instanceof JSONArray || o instanceof JSONObject) {
            nodeItems = new ArrayList<>();
            addJsonNode(nodeItems, null, null, o, false, 1);
            jsonAdaptor.nodes = nodeItems;
            jsonAdaptor.flattenVisibleNodes();
            originJson = o;
        } else {
            throw new RuntimeException("JsonViewer: JSON must be a instance of org.json.JSONArray or org.json.JSONObject");
        }
    }

    public void setLoading(boolean loading) {
        // Only sets the flag; the list changes on the next adapter refresh, such as one from
        // flattenVisibleNodes.
        jsonAdaptor.loading = loading;
    }

    /**
     * 设置RecyclerView是否固定尺寸，并关闭越界滚动效果
     *
     * @param fixedSize 是否固定尺寸
     */
    public void setWrapHeight(boolean fixedSize) {
        this.setHasFixedSize(fixedSize);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Holds the full row list in nodes and the filtered rows in visibleNodes; every position
     * passed in by RecyclerView indexes visibleNodes.
     */
    public static class JsonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<JsonNode> nodes = new ArrayList<>();
        public final List<JsonNode> visibleNodes = new ArrayList<>();
        public boolean loading = false;

        @Override
        public int getItemCount() {
            // While loading, exactly one row is shown. The holder type is picked from the view
            // type, which follows the loading flag, and the bind step also checks the holder class.
            return loading ? 1 : visibleNodes.size();
        }

        @Override
        public int getItemViewType(int position) {
            return loading ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            View inflatedView;
            if (viewType == 1) {
                inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.applog_devtools_loading, parent, false);
                return new LoadingViewHolder(inflatedView);
            } else {
                inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.applog_devtools_json_item, parent, false);
                return new JsonItemViewHolder(inflatedView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                     int position) {
            if (holder instanceof LoadingViewHolder) {
                return;
            }

            JsonItemViewHolder itemHolder = (JsonItemViewHolder) holder;
            final JsonNode node = visibleNodes.get(position);
            // Holders are reused, so text, background and padding are reset before the tip styling
            // is applied again.
            itemHolder.textView.setText("");
            itemHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            itemHolder.itemView.setPadding(0, 0, 0, 0);

            // A collapsed container is shown on its header row with a summary, for example "a": {
            // with 3 children becomes "a": { ... }(3); this text is plain, so the colour spans are
            // not kept.
            if (node.hasChildren && node.collapsed && node.childCount > 0) {
                String text = node.text.toString();
                if (text.endsWith("[")) {
                    text += " ... ](" + node.childCount + ")";
                } else if (text.endsWith("{")) {
                    text += " ... }(" + node.childCount + ")";
                }
                SpannableStringBuilder collapseTextBuilder = new SpannableStringBuilder(text);
                itemHolder.textView.setText(collapseTextBuilder);
            } else {
                SpannableStringBuilder ss = node.text;
                itemHolder.textView.setText(ss);
            }
            // Each level's indent is added to the shared start padding, so a depth 2 row at 12dp
            // per level starts at 24dp with the default start padding.
            int marginStart = startPadding + node.indent;
            itemHolder.textView.setPadding(marginStart, 0, 0, 0);

            boolean hasTip = !TextUtils.isEmpty(node.tipMessage);
            itemHolder.warningIcon.setVisibility(hasTip ? View.VISIBLE : View.GONE);
            if (hasTip) {
                itemHolder.itemView.setPadding(0, itemHolder.warningPadding, 0, itemHolder.warningPadding);
                itemHolder.itemView.setBackgroundColor(JsonItemViewHolder.warningBackgroundColor);
            }

            // The listener captures this node, so a tap acts on the row currently bound to the
            // holder.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(node.tipMessage)) {
                        // The tip text shown starts at index 2, and its first character is sent as
                        // tip_type with the tracking event.
                        PopupMessageKt.showPopupMessage(itemHolder.itemView, node.tipMessage.substring(2));

                        JSONObject trackParams = new JSONObject();
                        try {
                            trackParams.put("tip_type", node.tipMessage.substring(0, 1));
                        } catch (Throwable ignored) {
                        }
                        AppLogHelper.tracker.trackEvent("devtools_validator_tip_show", trackParams);
                    }

                    // Tapping a non-empty container toggles it and rebuilds the visible list,
                    // which also refreshes the adapter.
                    if (node.hasChildren && node.childCount > 0) {
                        node.collapsed = !node.collapsed;
                        flattenVisibleNodes();
                    }
                }
            });
        }

        /**
         * Rebuilds visibleNodes from nodes. collapseDepth is one deeper than the most recent
         * collapsed container: rows at or below it are skipped, and that container's own footer,
         * one level up and flagged isFooter, is skipped too and ends the hiding. Example: a
         * collapsed header at depth 2 sets collapseDepth to 3; its depth 3 and deeper rows are
         * dropped, its depth 2 footer is dropped and resets to -1, and the next depth 2 sibling is
         * shown.
         */
        public final void flattenVisibleNodes() {
            visibleNodes.clear();
            int collapseDepth = -1;
            for (JsonNode node : nodes) {
                if (collapseDepth < 0 || node.depth < collapseDepth) {
                    if (collapseDepth >= 0 && node.depth == collapseDepth - 1 && node.isFooter) {
                        collapseDepth = -1; // 在结尾恢复显示
                        continue;
                    }
                } else {
                    continue;
                }

                // Any row that is shown and is not a collapsed container clears the hiding state.
                if (node.collapsed && node.hasChildren) {
                    collapseDepth = node.depth + 1;
                } else {
                    collapseDepth = -1;
                }

                visibleNodes.add(node);
            }
            notifyDataSetChanged();
        }
    }

    public Object getOriginJson() {
        return originJson;
    }

    /**
     * 返回是否为折叠状态
     */
    public boolean isCollapse() {
        return collapse;
    }

    /**
     * Clears collapsed on every depth 2 row so each top-level member opens; deeper rows keep their
     * own state.
     */
    public synchronized void expandJson() {
        //设置树节点展开状态
        if (nodeItems != null) {
            for (int i = 0; i < nodeItems.size(); i++) {
                if (nodeItems.get(i).depth == 2) {
                    nodeItems.get(i).collapsed = false;
                }
            }
            collapse = false;
            jsonAdaptor.nodes = nodeItems;
            jsonAdaptor.flattenVisibleNodes();
        }

    }

    /**
     * Sets collapsed on every depth 2 row, so each non-empty top-level member shows only its
     * summary line while the root stays open.
     */
    public synchronized void collapseJson() {
        //设置树节点折叠状态
        if (nodeItems != null) {
            for (int i = 0; i < nodeItems.size(); i++) {
                if (nodeItems.get(i).depth == 2) {
                    nodeItems.get(i).collapsed = true;
                }
            }
            collapse = true;
            jsonAdaptor.nodes = nodeItems;
            jsonAdaptor.flattenVisibleNodes();
        }
    }

    /**
     * 设置第一层开始的全局缩进，单位px
     *
     * @param startPadding 间隔大小
     */
    public void setStartPadding(int startPadding) {
        // Static, so the change applies to every viewer, and a viewer created later resets it to
        // padding12.
        JsonViewer.startPadding = startPadding;
    }
}
