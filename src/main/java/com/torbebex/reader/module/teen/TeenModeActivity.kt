/*
 * Three layouts share one activity: the intro from onCreate, then the password or book list, which
 * showPassword and showBooks swap in with setContentView, each with a back button that finishes.
 * The mode status and password are values in CommonParamsUtil, read fresh through enabled, so one
 * password screen either sets a new password or checks the stored one, depending on the current
 * state. The four one-character inputs hand the joined text to onPasswordEntered once the last box
 * gets a character, and a successful change reloads Home before the next screen.
 */
package com.torbebex.reader.module.teen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.model.BookList
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ActivityTeenModeBinding
import com.renrilio.ninenine.databinding.ActivityTeenModeListBinding
import com.renrilio.ninenine.databinding.ActivityTeenModePasswordBinding
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.adapter.books.recommend.RecommendBooksAdapter
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.viewModel.TeenModeViewModel
import net.ralterio.kit.utils.router.BookRouter

/**
 * 青少年模式: the intro page with the switch; turning it on sets a four-digit password, turning
 * it off asks for that password. Home reloads after a change. While the mode is on, the teen book
 * list (shown once the mode is turned on, and from the intro) opens its books as the other lists do.
 */
class TeenModeActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, TeenModeActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityTeenModeBinding.inflate(layoutInflater) }
    private val passwordBinding by lazy { ActivityTeenModePasswordBinding.inflate(layoutInflater) }
    private val listBinding by lazy { ActivityTeenModeListBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[TeenModeViewModel::class.java] }
    private val books = ArrayList<BookList>()
    /**
     * The adapter holds the same books list that the observer in showBooks clears and refills in
     * place, so notifying the adapter is enough to redraw it.
     */
    private val booksAdapter by lazy {
        RecommendBooksAdapter(this, books, "TeenMode").apply { itemClickListener = { openBook(it) } }
    }

    /**
     * Read on every access rather than cached, so the check after the status change in
     * onPasswordEntered already sees the new value.
     */
    private val enabled: Boolean
        get() = CommonParamsUtil.getTeenModeStatus().value == 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        binding.textView.text = if (enabled) "关闭青少年模式" else "开启青少年模式"
        binding.textView.setOnClickListener { showPassword() }
        binding.thirdTextView.text = "青少年书单"
        // The list entry is offered only while the mode is on.
        binding.thirdTextView.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.thirdTextView.setOnClickListener { showBooks() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBooks() {
        setContentView(listBinding.root)
        listBinding.imageView.setOnClickListener { finish() }
        listBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        listBinding.recyclerView.adapter = booksAdapter
        viewModel.books.observe(this) { teen ->
            books.clear()
            // A null answer or a null book list leaves the list empty.
            teen?.books?.let { books.addAll(it) }
            booksAdapter.notifyDataSetChanged()
        }
        viewModel.requestTeenModeBooks()
    }

    private fun openBook(bookList: BookList) {
        // clickPos is one-based, so the third book in the list sends 3; a book no longer in the
        // list gives indexOf -1 and so 0.
        BookRouter.openBookFromChannel(this, bookList.bookListToBook(), "", fromPage = "teen_mode", fromModule = "teen_mode_books",
            clickPos = books.indexOf(bookList) + 1, reqId = bookList.reqId.orEmpty())
    }

    private fun showPassword() {
        setContentView(passwordBinding.root)
        passwordBinding.imageView.setOnClickListener { finish() }
        passwordBinding.titleText.text = if (enabled) "输入密码" else "设置密码"
        val inputs = listOf(passwordBinding.firstInput, passwordBinding.secondInput, passwordBinding.thirdInput, passwordBinding.fourthInput)
        // A character in a box moves focus to the next one; a character in the fourth box joins
        // all four boxes and submits. Clearing a box does nothing.
        inputs.forEachIndexed { index, input ->
            input.doAfterTextChanged { text ->
                if (text.isNullOrEmpty()) return@doAfterTextChanged
                val next = inputs.getOrNull(index + 1)
                if (next != null) {
                    next.requestFocus()
                } else {
                    onPasswordEntered(inputs.joinToString("") { it.text?.toString().orEmpty() })
                }
            }
        }
        inputs.first().requestFocus()
    }

    private fun onPasswordEntered(password: String) {
        // A box cleared after typing makes the joined text shorter than four, for example "12"
        // plus "" plus "34" is "1234"… only when all four hold one character each does it pass;
        // anything else is ignored.
        if (password.length != 4) return
        if (enabled) {
            // A wrong password only shows a toast: the mode stays on and the boxes keep what was
            // typed.
            if (password != CommonParamsUtil.getTeenModePassword().value) {
                ToastUtil.showCharSequence("密码错误")
                return
            }
            CommonParamsUtil.getTeenModeStatus().value = 0
        } else {
            // The password is stored before the status turns on, so it is already there for the
            // next check.
            CommonParamsUtil.getTeenModePassword().value = password
            CommonParamsUtil.getTeenModeStatus().value = 1
        }
        HomeActivity.refreshHome()
        // enabled is read after the change: turning the mode on shows the teen book list, turning
        // it off closes the page.
        if (enabled) showBooks() else finish()
    }
}
