/*
 * Shows a RecyclerView list of article rows and picks one of five row layouts from each
 * DatasBean's art_picmode string. getItemViewType maps the picmode to a type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder calls the bind
 * method for that type inside a try/catch. Each bind method fills in the title, type name, read
 * count, a description or time-ago line, the pictures through Glide, and the classify, hot and
 * title-colour state. It then sets a click listener that keeps the row position and reads the
 * adapter's listener field only when clicked.
 */
package com.sellavik.lzbrowser.article

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.sellavik.lzbrowser.R
import com.sellavik.lzbrowser.article.holder.ArticleBigPicHolder
import com.sellavik.lzbrowser.article.holder.ArticleFullPicHolder
import com.sellavik.lzbrowser.article.holder.ArticleLeftPicHolder
import com.sellavik.lzbrowser.article.holder.ArticleRightPicHolder
import com.sellavik.lzbrowser.article.holder.ArticleThreePicHolder
import com.sellavik.lzbrowser.base.MyApplication
import com.sellavik.lzbrowser.listener.ItemClickListener
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity.DatasBean
import com.sellavik.lzbrowser.utils.LogUtils

/**
 * Keeps the list reference it is given and never changes it. Items may be DatasBean or any other
 * type, and a null list shows no rows. The context is used only to get the inflater.
 */
class ArticleListAdapter(private val context: Context?, private val list: List<Any>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once in init from the given context and reused by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater?

    private val TAG = "ZQArticleListAdapter"

    /**
     * The five type values must stay distinct. TYPE_LEFT_PIC must stay 0, because that is the
     * default type for unmatched items. If it were 5, those items would still get a left-picture
     * holder from onCreateViewHolder's else branch, but onBindViewHolder would bind nothing for
     * type 0.
     */
    private var TYPE_LEFT_PIC = 0
    private val TYPE_RIGHT_PIC = 1
    private val TYPE_THREE_PIC = 2
    private val TYPE_BIG_PIC = 3
    private val TYPE_FULL_PIC = 4

    /**
     * Stays null until setOnItemClickListener is called. Row clicks before then do nothing.
     */
    private var listener: ItemClickListener? = null

    init {
        this.inflater = LayoutInflater.from(context)
    }

    companion object {
        /**
         * Lets the Java row click listeners (BigPicClickListener and the rest) read the listener
         * at click time.
         */
        @JvmStatic
        fun getListener(adapter: ArticleListAdapter): ItemClickListener? = adapter.listener
    }

    /**
     * Rows already on screen pick up the new listener on their next click without a rebind or
     * notify call. Each call replaces the previous listener.
     */
    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Only DatasBean items are matched, on their exact art_picmode string. For example, "M_TT_PB3"
     * gives type 2, the three-picture layout. A null or unlisted picmode, or an item of any other
     * class, falls through to the default.
     */
    override fun getItemViewType(position: Int): Int {
        if (list != null && list[position] is DatasBean) {
            val bean = list[position] as DatasBean
            val art_picmode = bean.art_picmode
            if (art_picmode != null)
                when (art_picmode) {
                    "M_PL_TR" -> return TYPE_LEFT_PIC
                    "M_TL_PR" -> return TYPE_RIGHT_PIC
                    "M_TT_PF" -> return TYPE_FULL_PIC
                    "M_TT_PB3" -> return TYPE_THREE_PIC
                    "M_TT_PBG" -> return TYPE_BIG_PIC
                }
        }
        // RecyclerView.Adapter's default returns 0, which equals TYPE_LEFT_PIC. So every unmatched
        // item is laid out and bound as a left-picture row.
        return super.getItemViewType(position)
    }

    /**
     * Each layout is inflated with the parent so the parent's layout params apply, and with
     * attachToRoot false because RecyclerView attaches item views itself. Any unknown view type
     * falls back to the left-picture layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_LEFT_PIC) {
            return ArticleLeftPicHolder(inflater?.inflate(R.layout.item_article_left_pic, parent, false))
        } else if (viewType == TYPE_RIGHT_PIC) {
            return ArticleRightPicHolder(inflater?.inflate(R.layout.item_article_right_pic, parent, false))
        } else if (viewType == TYPE_THREE_PIC) {
            return ArticleThreePicHolder(inflater?.inflate(R.layout.item_article_three_picture, parent, false))
        } else if (viewType == TYPE_BIG_PIC) {
            return ArticleBigPicHolder(inflater?.inflate(R.layout.item_article_big_pic, parent, false))
        } else if (viewType == TYPE_FULL_PIC) {
            return ArticleFullPicHolder(inflater?.inflate(R.layout.item_article_full_width_pic, parent, false))
        } else {
            return ArticleLeftPicHolder(inflater?.inflate(R.layout.item_article_left_pic, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so RecyclerView never asks this adapter to bind a row.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // The type is recomputed from the item at this position, not read from the holder. Each
        // bind method then checks the holder's class with `is` before touching any views.
        val itemViewType = getItemViewType(position)

        if (itemViewType == TYPE_LEFT_PIC) {
            // Exceptions from binding are logged. A bind that stops partway keeps the fields it
            // already set, and the rest keep whatever the recycled holder last showed.
            try {
                bindLeftPic(holder, position)
            } catch (e: Exception) {
                // Only the exception's string form and the position are logged, not the stack
                // trace. The row is left partly bound and no exception reaches RecyclerView.
                LogUtils.log(TAG, "bind failed at $position: $e")
            }

        } else if (itemViewType == TYPE_RIGHT_PIC) {
            try {
                bindRightPic(holder, position)
            } catch (e: Exception) {
                LogUtils.log(TAG, "bind failed at $position: $e")
            }

        } else if (itemViewType == TYPE_THREE_PIC) {
            try {
                bindThreePic(holder, position)
            } catch (e: Exception) {
                LogUtils.log(TAG, "bind failed at $position: $e")
            }

        } else if (itemViewType == TYPE_BIG_PIC) {
            try {
                bindBigPic(holder, position)
            } catch (e: Exception) {
                LogUtils.log(TAG, "bind failed at $position: $e")
            }

        } else if (itemViewType == TYPE_FULL_PIC) {
            try {
                bindFullPic(holder, position)
            } catch (e: Exception) {
                LogUtils.log(TAG, "bind failed at $position: $e")
            }

        }
    }

    /**
     * Fills the row in a fixed order: the three text fields, then readDesc, the picture, classify,
     * title colour and hot, and finally the click listener. An exception at any step leaves every
     * later step undone for this row.
     */
    private fun bindLeftPic(holder: RecyclerView.ViewHolder?, position: Int) {
        // Items that are not DatasBean also reach this method through the default type 0. The cast
        // then throws, onBindViewHolder logs the exception, and the holder stays as it was.
        val bean = list?.get(position) as DatasBean
        if (holder is ArticleLeftPicHolder) {
            // String concatenation turns a null field into the literal text "null". For example,
            // read_cnt 120 gives "120阅读", and a null read_cnt gives "null阅读".
            val title = "" + bean.art_title
            val typeName = "" + bean.art_typename
            val readCount = "" + bean.read_cnt + "阅读"
            // Each holder view is optional. A missing view is skipped, and the other fields are
            // still set.
            if (holder.title != null)
                holder.title!!.text = title
            if (holder.typeName != null)
                holder.typeName!!.text = typeName
            if (holder.readCount != null)
                holder.readCount!!.text = readCount
            // show_read_or_time 0 shows read_desc, and any other value shows art_timeago. If the
            // chosen string is null or empty, readDesc stays empty.
            holder.readDesc?.text = ""
            if (bean.show_read_or_time == 0) {
                if (bean.read_desc != null && bean.read_desc != "") {
                    val str_pre = bean.read_desc
                    val spannableString = SpannableString(str_pre)
                    // The spans cover index 3 up to but not including the last character. For an
                    // 8-character description "abcdefgh", max_idx is 7, so "defg" is styled and
                    // "h" is not.
                    val max_idx = str_pre.length - 1
                    // This requires at least 5 characters. A 4-character description gives max_idx
                    // 3 and is shown with no styling.
                    if (max_idx > 3) {
                        // A read_bold of "1" makes the span range bold and red. Any other value,
                        // including null, makes it red only.
                        if ("1" == bean.read_bold) {
                            val stringSpan = StyleSpan(Typeface.BOLD)
                            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
                            spannableString.setSpan(stringSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                            spannableString.setSpan(foregroundColorSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                        } else {
                            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 3, max_idx, Spannable.SPAN_POINT_POINT)
                        }
                    }
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = spannableString
                }
            } else {
                if (bean.art_timeago == null || bean.art_timeago == "") {
                } else {
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = bean.art_timeago
                }
            }
            // Clearing first cancels any request still pending from the item this recycled holder
            // showed before, and removes its old bitmap. If the holder has no pic view, the !!
            // throws here, so classify, title colour, hot and the click listener are not set for
            // this row.
            Glide.with(MyApplication.appContext).clear(holder.pic!!)
            val pics = bean.art_pic
            if (pics != null) {
                val picSize = pics.size
                if (picSize > 0) {
                    // Concatenating with "" accepts any element type instead of casting. A null or
                    // empty art_pic skips loading, so the ImageView stays cleared.
                    val coverUrl = "" + pics[0]
                    // With the application context, Glide ties the request to the app rather than
                    // an Activity lifecycle, so it is not paused when the screen stops. asBitmap
                    // decodes only a still image.
                    Glide.with(MyApplication.appContext).asBitmap().load(coverUrl).into(holder.pic!!)
                }
            }

            // Both branches set the visibility, so a recycled row never keeps the badge state of
            // its previous item. Only the exact string "2" shows classify.
            if ("2" == bean.art_classify) {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.VISIBLE
            } else {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.GONE
            }
            // Read articles get a grey title and unread ones a dark title. The unread branch must
            // reset the colour, or a recycled row would stay grey.
            if (bean.isReadOver) {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#272727"))
            }

            // Only the exact string "1" shows the hot view. Null or any other value hides it.
            if ("1" == bean.read_hot) {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.VISIBLE
            } else {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.GONE
            }

            if (holder.layout != null)
                // A new listener is created on each bind and keeps the position as of that bind.
                // If items move without a rebind, clicks report the old position.
                holder.layout!!.setOnClickListener(LeftPicClickListener(position))
        }
    }

    /**
     * Follows the same steps and rules as bindLeftPic, but only for ArticleRightPicHolder. The
     * DatasBean cast runs before the holder check, so a holder of another class leaves every view
     * untouched.
     */
    private fun bindRightPic(holder: RecyclerView.ViewHolder?, position: Int) {
        val bean = list?.get(position) as DatasBean
        if (holder is ArticleRightPicHolder) {
            val title = "" + bean.art_title
            val typeName = "" + bean.art_typename
            val readCount = "" + bean.read_cnt + "阅读"
            if (holder.title != null)
                holder.title!!.text = title
            if (holder.typeName != null)
                holder.typeName!!.text = typeName
            if (holder.readCount != null)
                holder.readCount!!.text = readCount

            // Resetting first means that when the chosen string is null or empty, a recycled row
            // does not keep the previous item's description or time.
            holder.readDesc?.text = ""
            if (bean.show_read_or_time == 0) {
                if (bean.read_desc != null && bean.read_desc != "") {
                    val str_pre = bean.read_desc
                    val spannableString = SpannableString(str_pre)
                    // For a 5-character description "abcde", max_idx is 4, so only "d" is styled.
                    val max_idx = str_pre.length - 1
                    if (max_idx > 3) {
                        if ("1" == bean.read_bold) {
                            val stringSpan = StyleSpan(Typeface.BOLD)
                            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
                            spannableString.setSpan(stringSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                            spannableString.setSpan(foregroundColorSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                        } else {
                            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 3, max_idx, Spannable.SPAN_POINT_POINT)
                        }
                    }
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = spannableString
                }
            } else {
                if (bean.art_timeago == null || bean.art_timeago == "") {
                } else {
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = bean.art_timeago
                }
            }
            // The cover is cleared before the art_pic check, so an item with no pictures shows an
            // empty image view, not the last row's cover.
            Glide.with(MyApplication.appContext).clear(holder.pic!!)
            val pics = bean.art_pic
            if (pics != null) {
                val picSize = pics.size
                if (picSize > 0) {
                    val coverUrl = "" + pics[0]
                    Glide.with(MyApplication.appContext).asBitmap().load(coverUrl).into(holder.pic!!)
                }
            }

            if ("2" == bean.art_classify) {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.VISIBLE
            } else {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.GONE
            }
            // The title colour is set in both branches because holders are reused across items
            // with different read states.
            if (bean.isReadOver) {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#272727"))
            }

            if ("1" == bean.read_hot) {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.VISIBLE
            } else {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.GONE
            }

            if (holder.layout != null)
                // The listener keeps this row's bound position and passes it to the adapter's
                // listener when clicked.
                holder.layout!!.setOnClickListener(RightPicClickListener(position))
        }
    }

    /**
     * Same order and rules as bindLeftPic, but it fills up to three picture slots of an
     * ArticleThreePicHolder instead of one cover.
     */
    private fun bindThreePic(holder: RecyclerView.ViewHolder?, position: Int) {
        val bean = list?.get(position) as DatasBean
        if (holder is ArticleThreePicHolder) {
            val title = "" + bean.art_title
            val typeName = "" + bean.art_typename
            val readCount = "" + bean.read_cnt + "阅读"
            if (holder.title != null)
                holder.title!!.text = title
            if (holder.typeName != null)
                holder.typeName!!.text = typeName
            if (holder.readCount != null)
                holder.readCount!!.text = readCount

            // Cleared before choosing between read_desc and art_timeago, so an empty choice leaves
            // nothing from the holder's previous item.
            holder.readDesc?.text = ""
            if (bean.show_read_or_time == 0) {
                if (bean.read_desc != null && bean.read_desc != "") {
                    val str_pre = bean.read_desc
                    val spannableString = SpannableString(str_pre)
                    val max_idx = str_pre.length - 1
                    if (max_idx > 3) {
                        if ("1" == bean.read_bold) {
                            val stringSpan = StyleSpan(Typeface.BOLD)
                            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
                            spannableString.setSpan(stringSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                            spannableString.setSpan(foregroundColorSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                        } else {
                            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 3, max_idx, Spannable.SPAN_POINT_POINT)
                        }
                    }
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = spannableString
                }
            } else {
                if (bean.art_timeago == null || bean.art_timeago == "") {
                } else {
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = bean.art_timeago
                }
            }

            // All three slots are cleared before any load, so slots the current item does not fill
            // never show a previous item's pictures. If any of pic1 to pic3 is missing, its !!
            // throws before any picture loads.
            Glide.with(MyApplication.appContext).clear(holder.pic1!!)
            Glide.with(MyApplication.appContext).clear(holder.pic2!!)
            Glide.with(MyApplication.appContext).clear(holder.pic3!!)
            val pics = bean.art_pic
            if (pics != null) {
                val picSize = pics.size
                if (picSize > 0) {
                    // Three pictures or more fill all three slots and two fill two. One picture
                    // loads only pics[0] into pic1. Slots not loaded stay cleared.
                    when {
                        // Pictures beyond the third are ignored. A list of five loads only
                        // pics[0], pics[1] and pics[2].
                        picSize >= 3 -> {
                            Glide.with(MyApplication.appContext).asBitmap().load("" + pics[0]).into(holder.pic1!!)
                            Glide.with(MyApplication.appContext).asBitmap().load("" + pics[1]).into(holder.pic2!!)
                            Glide.with(MyApplication.appContext).asBitmap().load("" + pics[2]).into(holder.pic3!!)
                        }
                        picSize == 2 -> {
                            Glide.with(MyApplication.appContext).asBitmap().load("" + pics[0]).into(holder.pic1!!)
                            Glide.with(MyApplication.appContext).asBitmap().load("" + pics[1]).into(holder.pic2!!)
                        }
                        else -> Glide.with(MyApplication.appContext).asBitmap().load("" + pics[0]).into(holder.pic1!!)
                    }
                }
            }

            // The classify view is set visible or gone on every bind, following the same "2" rule
            // as the other row types.
            if ("2" == bean.art_classify) {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.VISIBLE
            } else {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.GONE
            }
            if (bean.isReadOver) {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#272727"))
            }

            // The hot view follows the same "1" rule as the other row types, with both states set
            // explicitly for recycled rows.
            if ("1" == bean.read_hot) {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.VISIBLE
            } else {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.GONE
            }

            if (holder.layout != null)
                // Clicks on three-picture rows are reported with the position captured at this
                // bind.
                holder.layout!!.setOnClickListener(ThreePicClickListener(position))
        }
    }

    /**
     * Same steps as bindLeftPic for ArticleBigPicHolder: one cover from art_pic[0], then classify,
     * title colour, hot and the click listener.
     */
    private fun bindBigPic(holder: RecyclerView.ViewHolder?, position: Int) {
        val bean = list?.get(position) as DatasBean
        if (holder is ArticleBigPicHolder) {
            val title = "" + bean.art_title
            val typeName = "" + bean.art_typename
            val readCount = "" + bean.read_cnt + "阅读"
            if (holder.title != null)
                holder.title!!.text = title
            if (holder.typeName != null)
                holder.typeName!!.text = typeName
            if (holder.readCount != null)
                holder.readCount!!.text = readCount

            // Reset so that a null or empty chosen string leaves the line blank, not showing the
            // recycled holder's old text.
            holder.readDesc?.text = ""
            if (bean.show_read_or_time == 0) {
                if (bean.read_desc != null && bean.read_desc != "") {
                    val str_pre = bean.read_desc
                    val spannableString = SpannableString(str_pre)
                    val max_idx = str_pre.length - 1
                    // Descriptions shorter than 5 characters skip the spans and are shown as plain
                    // text.
                    if (max_idx > 3) {
                        if ("1" == bean.read_bold) {
                            val stringSpan = StyleSpan(Typeface.BOLD)
                            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
                            spannableString.setSpan(stringSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                            spannableString.setSpan(foregroundColorSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                        } else {
                            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 3, max_idx, Spannable.SPAN_POINT_POINT)
                        }
                    }
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = spannableString
                }
            } else {
                if (bean.art_timeago == null || bean.art_timeago == "") {
                } else {
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = bean.art_timeago
                }
            }
            // The old cover is cleared before the new one loads. A missing pic view throws here,
            // and onBindViewHolder catches it.
            Glide.with(MyApplication.appContext).clear(holder.pic!!)
            val pics = bean.art_pic
            if (pics != null) {
                val picSize = pics.size
                if (picSize > 0) {
                    val coverUrl = "" + pics[0]

                    Glide.with(MyApplication.appContext).asBitmap().load(coverUrl).into(holder.pic!!)
                }
            }

            if ("2" == bean.art_classify) {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.VISIBLE
            } else {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.GONE
            }
            // The title colour follows isReadOver on every bind: grey when read, dark when not.
            if (bean.isReadOver) {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#272727"))
            }

            if ("1" == bean.read_hot) {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.VISIBLE
            } else {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.GONE
            }

            if (holder.layout != null)
                // The click listener is replaced on each bind, so only the most recently bound
                // position is reported for this layout view.
                holder.layout!!.setOnClickListener(BigPicClickListener(position))
        }

    }

    /**
     * Same steps as bindLeftPic for ArticleFullPicHolder, with one cover taken from art_pic[0].
     */
    private fun bindFullPic(holder: RecyclerView.ViewHolder?, position: Int) {
        val bean = list?.get(position) as DatasBean
        if (holder is ArticleFullPicHolder) {
            val title = "" + bean.art_title
            val typeName = "" + bean.art_typename
            val readCount = "" + bean.read_cnt + "阅读"
            if (holder.title != null)
                holder.title!!.text = title
            if (holder.typeName != null)
                holder.typeName!!.text = typeName
            if (holder.readCount != null)
                holder.readCount!!.text = readCount

            // An empty default, so only a non-empty read_desc or art_timeago ever shows in this
            // view.
            holder.readDesc?.text = ""
            if (bean.show_read_or_time == 0) {
                if (bean.read_desc != null && bean.read_desc != "") {
                    val str_pre = bean.read_desc
                    val spannableString = SpannableString(str_pre)
                    val max_idx = str_pre.length - 1
                    // For example, a 6-character description gets spans on indexes 3 and 4, and
                    // its last character stays unstyled.
                    if (max_idx > 3) {
                        if ("1" == bean.read_bold) {
                            val stringSpan = StyleSpan(Typeface.BOLD)
                            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
                            spannableString.setSpan(stringSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                            spannableString.setSpan(foregroundColorSpan, 3, max_idx, Spannable.SPAN_POINT_POINT)
                        } else {
                            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 3, max_idx, Spannable.SPAN_POINT_POINT)
                        }
                    }
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = spannableString
                }
            } else {
                if (bean.art_timeago == null || bean.art_timeago == "") {
                } else {
                    if (holder.readDesc != null)
                        holder.readDesc!!.text = bean.art_timeago
                }
            }
            // The old cover is cleared so a recycled full-width row never briefly shows the
            // previous item's image while the new one loads.
            Glide.with(MyApplication.appContext).clear(holder.pic!!)
            val pics = bean.art_pic
            if (pics != null) {
                val picSize = pics.size
                if (picSize > 0) {
                    val coverUrl = "" + pics[0]
                    Glide.with(MyApplication.appContext).asBitmap().load(coverUrl).into(holder.pic!!)
                }
            }

            // The classify view's visibility is always written, with "2" showing it and anything
            // else hiding it.
            if ("2" == bean.art_classify) {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.VISIBLE
            } else {
                if (holder.classify != null)
                    holder.classify!!.visibility = View.GONE
            }
            if (bean.isReadOver) {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#9F9F9F"))
            } else {
                if (holder.title != null)
                    holder.title!!.setTextColor(Color.parseColor("#272727"))
            }

            if ("1" == bean.read_hot) {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.VISIBLE
            } else {
                if (holder.hot != null)
                    holder.hot!!.visibility = View.GONE
            }

            if (holder.layout != null)
                // The whole row layout is clickable and reports the position recorded at this
                // bind.
                holder.layout!!.setOnClickListener(FullPicClickListener(position))
        }
    }

    /**
     * The five row click listeners behave identically. Each keeps the bound position and
     * forwards the click to the adapter's listener as it stands at click time.
     */
    internal inner class BigPicClickListener : View.OnClickListener {

        /**
         * The position recorded when the listener was created at bind time. The constructor
         * overwrites the default 0.
         */
        var position: Int = 0

        constructor(position: Int) {
            this.position = position
        }

        /**
         * The adapter's listener is read on each click, so a listener set after binding still
         * receives clicks. A null listener makes the click a no-op.
         */
        override fun onClick(v: View) {
            if (listener != null) {
                listener?.onRecyclerViewClick(v, position)
            }
        }
    }

    /**
     * Set on left-picture rows by bindLeftPic. It is also used for unmatched items bound as type
     * 0.
     */
    internal inner class LeftPicClickListener : View.OnClickListener {

        var position: Int = 0

        constructor(position: Int) {
            this.position = position
        }

        /**
         * This forwards the row view that was clicked and the stored position. It does not look up
         * the item's current adapter position.
         */
        override fun onClick(v: View) {
            if (listener != null) {
                listener?.onRecyclerViewClick(v, position)
            }
        }
    }

    /**
     * Set on full-width-picture rows by bindFullPic.
     */
    internal inner class FullPicClickListener : View.OnClickListener {

        var position: Int = 0

        constructor(position: Int) {
            this.position = position
        }

        override fun onClick(v: View) {
            if (listener != null) {
                listener?.onRecyclerViewClick(v, position)
            }
        }
    }

    /**
     * Set on right-picture rows by bindRightPic.
     */
    internal inner class RightPicClickListener : View.OnClickListener {

        var position: Int = 0

        constructor(position: Int) {
            this.position = position
        }

        override fun onClick(v: View) {
            if (listener != null) {
                listener?.onRecyclerViewClick(v, position)
            }
        }
    }

    /**
     * Set on three-picture rows by bindThreePic.
     */
    internal inner class ThreePicClickListener : View.OnClickListener {

        var position: Int = 0

        constructor(position: Int) {
            this.position = position
        }

        /**
         * The click is reported with the position stored at bind time. Nothing happens while the
         * adapter's listener is null.
         */
        override fun onClick(v: View) {
            if (listener != null) {
                listener?.onRecyclerViewClick(v, position)
            }
        }
    }
}
