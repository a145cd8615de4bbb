/*
 * Shows a report screen for one book, with a three-column grid of report types read from the app
 * config, a text box capped at maxLength characters with a live counter, and a submit button. The
 * item adapter keeps the chosen type in a LiveData, and tapping a cell sets it. Submitting needs a
 * chosen type. It then sends the type, the text and the bookId argument through the repository. On
 * completion it tracks the event with reqId, shows a toast and closes the host activity after 300
 * ms.
 */
package com.dy.reader.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource.dpToPx
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentNovelReportBinding
import com.renrilio.ninenine.databinding.ItemNovelReportTextBinding
import io.reactivex.rxkotlin.subscribeBy
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.utils.runOnMainThreadDelayed

class NovelReportFragment : BaseFragment() {

    /**
     * Inflated on first access, which happens in onCreateView, and the same binding is returned
     * afterwards.
     */
    private val binding: FragmentNovelReportBinding by lazy {
        FragmentNovelReportBinding.inflate(layoutInflater)
    }

    /**
     * Starts empty and is filled by loadReportTypes.
     */
    private val adapter: InnerItemAdapter by lazy { InnerItemAdapter(ArrayList()) }

    /**
     * Shared by the input filter and the counter text, so the cap and the shown limit stay equal.
     */
    val maxLength = 200

    /**
     * A missing argument becomes an empty string, and that value is what the request and the
     * tracking call receive.
     */
    val bookId: String by lazy {
        arguments?.getString("bookId") ?: ""
    }

    val reqId: String by lazy {
        arguments?.getString("reqId") ?: ""
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 3)
        // A transparent 10 dp divider works as spacing between the grid cells.
        binding.recyclerView.context.dividerBuilder()
            .size(10.dpToPx())
            .color(ResUtils.getColor(android.R.color.transparent))
            .build()
            .addTo(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        // Typed or pasted text past 200 characters is cut off, so the counter never goes above
        // 200/200.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.editText.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // For example, 15 characters shows "15/200", and a null Editable counts as 0.
                val i = s?.length ?: 0
                binding.rTextView.text = "${i}/${maxLength}"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        adapter.selected.observe(viewLifecycleOwner) {
        }

        binding.rTextViewAlt.setOnClickListener {
            // A null or empty selection shows a toast and sends no request.
            if (adapter.selected.value.isNullOrEmpty()) {
                ToastUtil.showCharSequence("请选择举报类型")
                return@setOnClickListener
            }

            // A failed request is ignored, so it shows nothing and the screen stays
            // open.
            InternetV2RequestRepository.getInstance()
                .reportNovelIssue(adapter.selected.value ?: "", binding.editText.text.toString(), bookId)
                .compose(SchedulerHelper.schedulerHelper())
                .subscribeBy(
                    onError = {
                    },
                    onComplete = {
                        SensorsUtils.trackBookNegative(bookId, "report", reqId)
                        ToastUtil.showCharSequence("感谢您提交的反馈，我们会尽快处理~")
                        runOnMainThreadDelayed(300) {
                            // Runs 300 ms after the toast is shown, on the main thread.
                            finishActivity()
                        }
                    }
                )
        }

    }

    private fun loadReportTypes() {
        // Clearing before adding means a repeat call replaces the list instead of duplicating
        // entries.
        adapter.items.clear()
        adapter.items.addAll(AppConfigHelper.appConfig.bookReportTypes)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of the lazy binding, not a view built from the passed inflater.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews attaches the adapter and listeners before loadReportTypes fills the data.
        setupViews()
        loadReportTypes()

    }

    inner class InnerItemAdapter(var items: MutableList<String>) :
        RecyclerView.Adapter<InnerItemAdapter.InnerItemHolder>() {

        /**
         * Holds the label text of the chosen type, so selection is matched by string value, and
         * identical labels would all highlight.
         */
        var selected: MutableLiveData<String> = MutableLiveData<String>()

        override fun onBindViewHolder(holder: InnerItemHolder, position: Int) {
            holder.bind(items.get(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerItemHolder {
            val binding =
                ItemNovelReportTextBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            return InnerItemHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class InnerItemHolder(val binding: ItemNovelReportTextBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                binding.root.text = item.toString()
                // The cell whose label equals the selection gets the filled, borderless style.
                // Every other cell gets the bordered style.
                if (selected.value == item) {
                    binding.root.helper.setBackgroundColor(Color.parseColor("#FFFF3B05"))
                    binding.root.setTextColor(ResUtils.getColor(R.color.report_type_background))
                    binding.root.helper.setBorderWidth(0)
                } else {
                    binding.root.helper.setBackgroundColor(ResUtils.getColor(R.color.report_type_background))
                    binding.root.setTextColor(Color.parseColor("#FF666666"))
                    binding.root.helper.setBorderWidth(1.dpToPx())
                }
                // Setting the selection and redrawing every row moves the highlight off the
                // previously chosen cell.
                binding.root.setOnClickListener {
                    selected.value = item
                    notifyDataSetChanged()
                }
            }

        }

    }

}
