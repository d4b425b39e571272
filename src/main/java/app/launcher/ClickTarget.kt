package app.launcher

import kotlinx.coroutines.CoroutineScope
import android.animation.Animator
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.notification.NotificationSettingsView
import dralalio.launcher.notification.NotificationStore
import dralalio.launcher.notification.StatusNotification
import dralalio.launcher.ui.ElasticDragDismissFrameLayout
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.MaxLinearLayout
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

/**
 * 알림 목록 다이얼로그를 담당하는 컨트롤러 클래스입니다.
 * 사용자 인터랙션(클릭, 롱클릭), 리스트 갱신, 빠른 답장과 위젯 크기 조절을 조율합니다.
 */
class ClickTarget(
    activity: ActivityHost,
    presenter: BrowserPresenter,
    val draftStore: DragDispatcher,
    val itemDecorator: ItemDecorator,
    payload: BaseDialogController.Payload,
    val touchPoint: DragStateSource,
    val analytics: Analytics,
    val notificationManager: NotificationSettingsView,
    val widgetResizeHelper: WidgetHost,
    changeListener: ItemChangeListener
) :
    BaseDialogController<BrowserPresenter>(activity, presenter, payload),
    ElasticDragDismissFrameLayout.DragListener, View.OnLayoutChangeListener, TextWatcher,
    NotificationSettingsView.StateListener {

    // --- View Binding (홈 화면의 다이얼로그 뷰를 직접 가져옴) ---
    val homeLayout = (activity as HomeActivity).pagerController
    val rootView = homeLayout.dialogContainer

    val replyContainer: MaxLinearLayout = homeLayout.contentLayout
    val dragDismissLayout: ElasticDragDismissFrameLayout = homeLayout.dragLayout

    val recyclerView = homeLayout.recyclerView
    val headerText = rootView.findViewById<TextView>(R.id.header_text_view)
    val editView = rootView.findViewById<View>(R.id.edit_view)
    val clearAllView = rootView.findViewById<View>(R.id.clear_all_view)
    val dismissView = rootView.findViewById<DialogDismissView>(R.id.dismiss_view)

    init {
        rootView.findViewById<View>(R.id.reply_box)
    }

    val replyGroup = rootView.findViewById<View>(R.id.reply_group)
    val replySendButton = rootView.findViewById<View>(R.id.reply_send_button)
    val replySendButtonIcon = rootView.findViewById<AppCompatImageView>(R.id.reply_send_button_icon)
    val replyEditText = homeLayout.replyEditText

    // --- LiveData Observers ---
    val groupVisibilityObserver: (Boolean) -> Unit = { visible ->
        clearAllView.visibility = if (visible) View.VISIBLE else View.GONE
    }
    val replyObserver: (ReplyAction?) -> Unit = { otb ->
        showReplyInput(otb)
    }

    // --- State Variables ---
    var autoHideUi: Boolean = false // 위치 변경을 애니메이션으로 적용할지 여부
    var replyVisible: Boolean = false // 등장 애니메이션이 이미 시작되었는지 여부
    var resizeSlider: Slider? = null // 위젯 크기 조절 슬라이더
    val itemTouchHelper: ItemTouchHelper

    init {
        // 1. 홈 화면 다이얼로그 상태 플래그 설정
        homeLayout.suppressAutoDialog = true

        // 최대 높이 적용
        onHeightChanged(screenMetrics)

        // 2. 터치 위치에 따라 다이얼로그 좌우 정렬 설정
        rootView.apply {
            // Width is read during construction; if the root has not been laid out yet this is 0,
            // and any positive touch X then aligns to END.
            val screenHalf: Int = width / 2

            // 터치한 위치가 화면 중앙보다 오른쪽이면 오른쪽 정렬, 아니면 왼쪽 정렬
            val horizontalGravity: Int =
                if (presenter.position.x > screenHalf) Gravity.END
                else Gravity.START

            replyContainer.apply {
                // 레이아웃 파라미터를 FrameLayout.LayoutParams로 캐스팅 (FrameLayout 내부 요소이므로)
                // 위, 좌, 우 정렬 적용
                val params = layoutParams as FrameLayout.LayoutParams
                // END or START is combined with TOP so only the horizontal side depends on the
                // touch point; vertical placement is done through y in updatePosition.
                params.gravity = horizontalGravity or Gravity.TOP
                layoutParams = params
            }
        }

        // 3. 인터랙션을 위한 리스너 등록
        dragDismissLayout.listeners.add(this) // 드래그 닫기 리스너
        replyContainer.addOnLayoutChangeListener(this) // 레이아웃 크기 변경 감지
        notificationManager.addListener(this) // 알림 상태 변경 감지

        // 4. 상단 버튼 리스너 설정
        clearAllView.setOnClickListener {
            presenter.markAllSeen()
        }

        // 답장 전송 버튼
        replySendButton.setOnClickListener {
            sendReply(replyEditText.text)
        }

        // 대화상자 닫기 버튼
        dismissView.setOnClickListener {
            dismiss()
        }

        // 5. 답장 관련 LiveData 옵저버 등록
        presenter.replyAction.observeForever(replyObserver)

        // 6. 전체 삭제 버튼 가시성 옵저버 등록
        presenter.hasSelection.observeForever(groupVisibilityObserver)

        // 7. 위젯 크기 조절 관련 UI 설정 (Stub/Group)
        val hasResize: Boolean = presenter.hasError
        // The resize controls come either from an already inflated layout or from the stub. The
        // stub is inflated only when resizing is needed, and a ViewStub can be inflated once only.
        var resizeGroup: ViewGroup? =
            rootView.findViewById(R.id.action_widget_resize_layout)

        if (resizeGroup != null) {
            resizeGroup.isVisible = hasResize
        } else if (hasResize) {
            // Stub을 사용하여 레이아웃 인플레이트
            val stubView = rootView
                .findViewById<ViewStub>(R.id.action_widget_resize_stub)
                .inflate()
            resizeGroup = stubView as ViewGroup
        }

        val widgetIds: List<Int> = presenter.widgetResizeHelper.entries
        if (resizeGroup != null && resizeGroup.isVisible && !widgetIds.isEmpty()) {
            // 크기 조절 슬라이더 초기화 및 범위 계산
            val slider = resizeGroup.findViewById<Slider>(R.id.action_widget_resize_slider)
            resizeSlider = slider

            val doneButton = resizeGroup.findViewById<View>(R.id.action_widget_resize_done_button)
            // Loading can return null; a null here throws IllegalStateException while the
            // controller is still being built, rather than showing a slider with no range.
            val resizeDimensions = checkNotNull(
                WidgetResizeDimensions.load(widgetResizeHelper, widgetIds)
            ) { "Failed to load widget resize dimensions" }

            // 슬라이더 범위 설정 및 현재 값 적용
            slider.valueFrom = resizeDimensions.option.range.min
                .toFloat()
            slider.valueTo = resizeDimensions.option.range.max.toFloat()
            slider.value = resizeDimensions.current.toFloat()
            // 슬라이더 값 변경 시 위젯 리사이징 도우미 호출
            val listener = Slider.OnChangeListener { _, value, fromUser ->
                if (fromUser) widgetResizeHelper.resize(value, widgetIds)
            }
            slider.addOnChangeListener(listener)

            // 완료 버튼 클릭 시 다이얼로그 종료
            doneButton.setOnClickListener { dismiss() }
        }

        // 8. RecyclerView 초기 설정
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // 레이아웃 측정을 위해 잠시 표시한 뒤 다시 숨김 처리
            rootView.isInvisible = false
            requestLayout()
            rootView.isInvisible = true
        }

        // 9. 어댑터 및 헤더 설정
        recyclerView.adapter = presenter.adapter
        val draft = presenter.item
        headerText.text = draft.title
        if (draft.hasHeaderAction()) {
            // 헤더 롱클릭 시 항목 설정 열기
            headerText.setOnLongClickListener {
                activity.openItemSettings(draft)
                true
            }
        }

        // 10. 드래그 앤 드롭 및 순서 변경 핸들러 설정
        val callback = NotificationTouchCallback(presenter.adapter, changeListener)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // 11. 답장 입력창 액션 리스너 (IME 완료 버튼)
        replyEditText.setOnEditorActionListener { _, actionId, _ ->
            // 전송, 완료 등의 액션 입력 시 답장 전송
            (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_DONE) && run {
                sendReply(replyEditText.text)
                true
            }
        }

        // 12. 스크롤 변경 리스너 (지원되는 플랫폼에서만)
        if (ApiLevels.hasScrollChangeListener) {
            // The listener fires once when first attached, before any user scroll; that first
            // callback is swallowed so presenter.onListScrolled only sees real scrolling.
            var isFirstScroll = true
            recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                // 최초 호출은 무시
                if (isFirstScroll) {
                    isFirstScroll = false
                } else {
                    presenter.onListScrolled()
                }
            }
        }

        // 13. 드래그 상태 변화 감지 및 스크롤 제어
        uiScope.launch {
            // Ordinals 5 and 6 bracket a drag: while the state is at 5 the list keeps the touch
            // stream so parents cannot steal the gesture, and 6 hands interception back.
            // Reordering the enum silently changes which states these match.
            touchPoint.flow.collect { state ->
                // 상태 순번 5에서 부모의 터치 가로채기를 막고, 6에서 다시 허용
                when (state.ordinal) {
                    5 -> recyclerView.requestDisallowInterceptTouchEvent(true)
                    6 -> recyclerView.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        // 14. 초기 포커스 설정
        replyContainer.requestFocus()
    }

    /**
     * 답장 입력 필드를 표시하거나 숨깁니다.
     * 선택된 답장 액션에 따라 입력창의 힌트, 포커스, 텍스트를 관리합니다.
     */
    fun showReplyInput(otb: ReplyAction?) {
        // 이미 원하는 가시성 상태라면 중복 처리 방지
        if (replyGroup.isVisible == (otb != null)) {
            return
        }

        replyGroup.isVisible = otb != null

        // 초기 텍스트 설정 (임시 저장된 텍스트 우선)
        var initialText: CharSequence = ""
        val item = presenter
        val activity = this.activity
        val draftStore = this.draftStore
        val replyEditText = this.replyEditText

        if (otb == null) {
            // 답장 입력 시도 종료 시
            val imm = activity.inputMethodManager
            imm.hideSoftInputFromWindow(replyEditText.windowToken, 0)

            // 현재 입력된 텍스트를 임시 저장소에 저장
            val currentText = textOf(replyEditText)
            // An empty field does not overwrite a previously saved draft.
            if (!currentText.isNullOrEmpty()) {
                draftStore.savedReply = DragDispatcher.ReplyDraft(
                    itemKey = item.item.key,
                    timestamp = System.currentTimeMillis(),
                    text = currentText
                )
            }

            replyEditText.setText("")
            // The watcher is removed after clearing so setText("") does not run updateSendButton
            // once input is hidden; it is added again each time input is shown.
            replyEditText.removeTextChangedListener(this)
            return
        }

        // 이전에 작성하다 저장한 텍스트가 있으면 복구
        draftStore.savedReply?.takeIf { it.itemKey == item.item.key }?.text?.let {
            initialText = it
        }

        replyEditText.setText(initialText)
        replyEditText.hint = otb.action.title
        updateSendButton(hasText = initialText.isNotEmpty())

        // 조건이 맞으면 키보드 자동 표시
        if (item.replyAction.value != null && item.isLoading) {
            replyEditText.isVisible = true
            replyEditText.requestFocus()

            val imm = activity.inputMethodManager
            // The value 1 is InputMethodManager.SHOW_IMPLICIT.
            imm.showSoftInput(replyEditText, 1)

            // 텍스트 끝으로 커서 이동
            replyEditText.setSelection(replyEditText.text.length)
        }

        // Added after setText so restoring the draft does not count as an edit; updateSendButton
        // above has already set the initial button state.
        replyEditText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        updateSendButton(hasText = charSequence?.isNotEmpty() == true)
    }

    override fun afterTextChanged(editable: Editable?) = Unit

    /**
     * 텍스트 존재 여부에 따라 전송 버튼의 색상과 활성화 상태를 업데이트합니다.
     */
    fun updateSendButton(hasText: Boolean) {
        val colorRes =
            if (hasText) R.attr.primaryColorThin else R.attr.onBackgroundSecondaryColor

        val color: ColorStateList = replyEditText.context
            .resolveColorAttr(colorRes)
            .let(ColorStateList::valueOf)

        replySendButtonIcon.applyImageTint(color)
        // Disabling the button when the field is empty matches the empty check at the top of
        // sendReply.
        replySendButton.isEnabled = hasText
    }

    override fun onMatchesQuery(item: ReplyAction, word: CharSequence?): Boolean {
        uiScope.launch {
            presenter.selectReply(recyclerView, item)

            word?.let {
                replyEditText.setText(it)
                replyEditText.setSelection(it.length)
            }
        }
        return true
    }

    /** 실제 답장 전송 로직입니다. 입력된 텍스트를 PendingIntent로 전달하고 UI를 초기화합니다. */
    fun sendReply(editable: Editable?) {
        // Validate input
        if (editable == null || editable.isEmpty()) {
            return
        }

        // Get reply item
        val reply: ReplyAction? = presenter.replyAction.value
        if (reply != null) {
            val ctx = themedContext

            // Create intent with results
            val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val results = Bundle().apply {
                putString(reply.replyKey.resultKey, editable.toString())
            }
            RemoteInput.addResultsToIntent(reply.action.remoteInputs, intent, results)

            // Send reply with error handling
            try {
                reply.pendingIntent.send(ctx, 0, intent)
            } catch (e: PendingIntent.CanceledException) {
                ActionErrors.notifyFailed(ctx)
            }

            analytics.logEvent("quick_reply_sent")
        }

        // Cleanup UI
        replyEditText.setText("")
        draftStore.savedReply = null
    }

    override fun onHeightChanged(metrics: ScreenMetrics) {
        replyContainer.maxHeight = metrics.spanCount
    }

    override fun onLayoutChange(
        view: View?,
        p1: Int, p2: Int, p3: Int, p4: Int,
        p5: Int, p6: Int, p7: Int, p8: Int
    ) {
        updatePosition()
    }

    override fun onLayoutInvalidated() {
        updatePosition()
    }

    /** 대화상자의 Y 좌표를 결정하고, 처음 표시될 때는 등장 애니메이션을 시작합니다. */
    fun updatePosition() {
        val posY: Int = presenter.position.y
        val yPos: Float = screenMetrics.dialogTop(posY, replyContainer.height)

        // After the first reveal has started, or while the root is detached, only the Y position
        // is adjusted. The reveal itself runs exactly once, guarded by replyVisible.
        if (replyVisible || !rootView.isAttachedToWindow) {
            // 위치가 달라졌을 때만 처리
            if (yPos != replyContainer.y) {
                if (autoHideUi) {
                    // 부드러운 위치 이동 애니메이션
                    replyContainer
                        .animate()
                        .setInterpolator(ViewAnimations.defaultInterpolator)
                        .y(yPos)
                        .withEndAction { updatePosition() }
                } else {
                    replyContainer.y = yPos
                }
            }

            return
        }

        // Set before the animation is created so layout callbacks arriving meanwhile take the
        // reposition path instead of starting a second reveal.
        replyVisible = true
        replyContainer.y = yPos

        val posX: Int = presenter.position.x
        val posYAnim: Int = presenter.position.y
        // 터치 지점으로부터 팽창(애니메이션) 효과 구현
        val anim: Animator =
            ViewAnimations.revealAnimator(rootView, posX, posYAnim)
                .apply {
                    duration = 300L
                    addListener(RevealAnimationListener(this@ClickTarget))
                }

        // Posting delays the start until the view is laid out and attached, which the reveal
        // animator needs.
        rootView.post { anim.start() }
    }

    override fun onDragStarted() = Unit

    override fun onStoreChanged(change: NotificationStore.Change) = Unit

    override fun onNotificationChanged(key: NotificationKey, notification: StatusNotification, posted: Boolean) {
        val item: BrowserPresenter = presenter
        // 이 다이얼로그의 대상이 바뀌었으면 목록을 다시 불러옴
        if (key == item.target.key) {
            uiScope.launch {
                presenter.reload(recyclerView)
            }
        }

        // 표시 중인 항목에 해당하면 어댑터 목록 갱신
        if (item.children.any { it.key == key }) {
            val adapter = item.adapter
            val list = item.buildItems()
            val oldItems = adapter.items
            val recyclerView = this.recyclerView
            if (recyclerView != null) {
                runWhenIdle(recyclerView) { adapter.submit(list, oldItems) }
            } else {
                adapter.submit(list, oldItems)
            }
        }
    }

    /* 애니메이션을 사용하여 자연스럽게 대화상자를 종료 */
    override fun scheduleAutoDismiss() {
        val item: BrowserPresenter = presenter
        // 입력 중인 답장 창은 먼저 닫음
        if (item.replyAction.value != null) {
            showReplyInput(null)
        }

        // 애니메이션 기준점 계산 (터치 지점으로 축소되도록)
        val origin: Point = item.position
        val containerPos: IntArray = IntArray(2)
        replyContainer.getLocationOnScreen(containerPos)
        val bubblePos: Point = Point(containerPos[0], containerPos[1])

        replyContainer.apply {
            // Pivots are measured relative to the container's screen position, so the shrink moves
            // toward the original touch point. For example, a touch at (900, 400) with the
            // container at (600, 300) gives a pivot of (300, 100).
            pivotX = (origin.x - bubblePos.x).toFloat()
            pivotY = (origin.y - bubblePos.y).toFloat()
            animate()
                .scaleX(0.2f)
                .scaleY(0.2f)
                .alpha(0f)
                .setDuration(250L)
                .setInterpolator(ViewAnimations.HIDE)
                .withEndAction(ExitAnimationEndAction(this@ClickTarget))
                .start()
        }

        // 버튼 리스너 해제 (중복 클릭 방지)
        editView.setOnClickListener(null)
        clearAllView.setOnClickListener(null)
        replySendButton.setOnClickListener(null)
        dismissView.setOnClickListener(null)

        headerText.apply {
            if (isLongClickable) {
                // A no-op listener is set and then isLongClickable is cleared, because setting any
                // listener turns long-clicking back on; this order leaves the header not
                // long-clickable.
                setOnLongClickListener(noOpLongClickListener)
                isLongClickable = false
            }
        }

        // Every listener and forever-observer registered in init is removed here. observeForever
        // is not tied to a lifecycle, so a missed removal keeps this controller alive.
        replyContainer.removeOnLayoutChangeListener(this)
        dragDismissLayout.listeners.remove(this)
        replyEditText.setOnEditorActionListener(null)
        presenter.hasSelection.removeObserver(groupVisibilityObserver)
        presenter.replyAction.removeObserver(replyObserver)
        notificationManager.removeListener(this)

        // 스크롤 변경 리스너 정리
        if (ApiLevels.hasScrollChangeListener) {
            recyclerView.setOnScrollChangeListener(null)
        }

        resizeSlider?.clearOnChangeListeners()
        itemTouchHelper.attachToRecyclerView(null)

        // The base dismissal runs last, after the exit animation has started and the callbacks are
        // detached.
        super.scheduleAutoDismiss() // 상위 클래스의 종료 처리 호출
    }

    /** The long clicks on the dialog's rows. */
    @JvmField
    val clickEvents = ClickEvents()

    /** Closes the dialog. */
    fun hide() = dismiss()

    companion object {
        @JvmField
        val noOpLongClickListener: NoOpLongClickListener =
            NoOpLongClickListener()
    }
}
