/*
 * Holds the state that outlives the activity: the board, the jigsaw colours being painted, the
 * chosen cell and colour, the solver's job, timer and report, purchase and consent state, and the
 * saved settings. Most values come in pairs: a plain field that is read directly and a LiveData
 * that screens observe. The setter methods write both, so the two stay equal only when callers go
 * through them. The activity observes events, the settings LiveData are fed from DataStore flows
 * collected in viewModelScope, and the purchase listener is registered here and unregistered in
 * onCleared.
 */
package app.curves

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.datastore.ConsentManager
import app.datastore.PurchaseManager
import app.datastore.SettingsKeys
import com.valtarel.sudokusolver.R
import com.valtarel.sudokusolver.UiAction
import app.datastore.additionalHyperRegionsFlow
import app.datastore.multipleSolutionsFlow
import app.datastore.showHexFlow
import app.datastore.stepByStepFlow
import game.Board
import game.BoardSize
import game.SolverReport
import game.Technique
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The state the screens share, taken from the activity's store: the board being entered, the
 * solver's run and report, the saved settings and the events the activity acts on.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as Idle so that a first observer has nothing to act on; MainActivity puts Idle back
     * after it handles an event.
     */
    @JvmField val events = MutableLiveData<UiEvent>(UiEvent.Idle.INSTANCE)
    @JvmField var board = Board(BoardSize.H9)
    @JvmField val boardLiveData = MutableLiveData(board)
    @JvmField val customRegionsLiveData = MutableLiveData(false)
    @JvmField var colorMode = false
    @JvmField val editBoxesMode = MutableLiveData(false)
    /**
     * One colour per cell, boardSize × boardSize entries, sized from the board at construction;
     * clearValues resizes it from whatever board is current then.
     */
    @JvmField var fieldColors = IntArray(board.boardSize * board.boardSize)
    @JvmField val fieldColorsData = MutableLiveData(fieldColors)
    /**
     * Private copy taken when colour mode turns on; handleAction copies it back, so later edits to
     * fieldColors never reach it.
     */
    private var colorsBeforeEdit = fieldColors.copyOf()
    @JvmField var selectedFieldIndex = -1
    @JvmField val selectedField = MutableLiveData(-1)
    @JvmField var selectedColor = 0
    @JvmField val selectedColorData = MutableLiveData(0)
    @JvmField var useStrategies: List<Technique> = emptyList()
    @JvmField val selectedLiveData = MutableLiveData(useStrategies)
    @JvmField val solving = MutableLiveData(false)
    @JvmField val timer = MyTimer()
    @JvmField var solveStartTime = 0L
    @JvmField var solveJob: Job? = null
    @JvmField val timeElapsed = MutableLiveData(0L)
    @JvmField var report: SolverReport? = null
    @JvmField val solverReport = MutableLiveData<SolverReport>()
    @JvmField var currentStep = -1
    @JvmField val currentStepData = MutableLiveData(-1)
    @JvmField var adCounter = 0
    @JvmField var consentFormShown = false
    /**
     * Property initializers run top to bottom: purchaseManager must exist before paid reads it,
     * and paid must be set before adsVisible, adsAllowed and consentManager use it.
     */
    @JvmField val purchaseManager = PurchaseManager(application, application.getString(R.string.remove_ads_sku), ShowMessageFunction(this) as (String) -> Unit)
    private val paid = purchaseManager.isPaid()
    @JvmField val adsVisible = MutableLiveData(!paid)
    @JvmField val adsAllowed = MutableLiveData(!paid)
    /**
     * Must come before the setting calls below, which read its flows while the view model is being
     * built.
     */
    @JvmField val settingsKeys = SettingsKeys(application, viewModelScope)
    @JvmField val showHex = setting(settingsKeys.showHexFlow)
    @JvmField val highlightHyper = setting(settingsKeys.additionalHyperRegionsFlow)
    @JvmField val showSteps = setting(settingsKeys.stepByStepFlow)
    @JvmField val multipleSolutions = setting(settingsKeys.multipleSolutionsFlow)
    /**
     * Null whenever the purchase was already made at construction, so callers must check it before
     * use.
     */
    @JvmField val consentManager = if (paid) null else ConsentManager(application, ConsentStatusHandler(this) as (ConsentManager.ConsentState) -> Unit)
    // SharedPreferences holds its listeners weakly: this field keeps the purchase listener alive.
    private val purchaseListener = PreferenceChangeListener(this).also {
        application.getSharedPreferences("shared_prefs", 0).registerOnSharedPreferenceChangeListener(it)
    }

    /**
     * A saved setting, kept current from the DataStore whether or not a screen observes it. Only
     * changes pass: a save of another key must not re-send this one's older value to a checkbox
     * the user has just changed.
     */
    private fun setting(flow: Flow<Boolean>) = MutableLiveData<Boolean>().also { data ->
        viewModelScope.launch { flow.distinctUntilChanged().collect { data.value = it } }
    }

    fun setSelection(index: Int) {
        selectedFieldIndex = index
        selectedField.value = index
    }

    fun selectColor(color: Int) {
        selectedColor = color
        selectedColorData.value = color
    }

    /** Colour mode for painting jigsaw boxes; the colours are kept to restore on cancel. */
    fun setEditBoxesMode(on: Boolean) {
        // The snapshot is taken only when turning on; turning off keeps the colours as painted.
        // Calling with true twice replaces the snapshot with the current, possibly edited,
        // colours.
        if (on) colorsBeforeEdit = fieldColors.copyOf()
        colorMode = on
        editBoxesMode.value = on
    }

    /** The cancel button: restores the colours and leaves colour mode. */
    fun handleAction() {
        // A fresh copy, so painting after a cancel cannot change the snapshot that a later cancel
        // would restore.
        fieldColors = colorsBeforeEdit.copyOf()
        fieldColorsData.value = fieldColors
        setEditBoxesMode(false)
    }

    fun clearValues() {
        // Every cell goes back to 0. colorsBeforeEdit is untouched, so a cancel in colour mode
        // still brings back the colours from before the edit.
        fieldColors = IntArray(board.boardSize * board.boardSize)
        fieldColorsData.value = fieldColors
    }

    fun cancelSolving() {
        // Skipped when no job was started; solveJob still refers to the cancelled job afterwards.
        solveJob?.cancel()
        timer.stop()
        solving.value = false
        // MainActivity then enables the Solved entry only if a report exists, so an aborted first
        // run leaves it disabled.
        events.value = UiEvent.ActionToTake(UiAction.ENABLE_SOLVED_FRAGMENT)
    }

    fun goToStep(step: Int) {
        // No range check: the step is stored as given.
        currentStep = step
        currentStepData.value = step
    }

    override fun onCleared() {
        timer.stop()
        // The same listener instance that was registered at construction, on the same preferences
        // file.
        getApplication<Application>().getSharedPreferences("shared_prefs", 0).unregisterOnSharedPreferenceChangeListener(purchaseListener)
    }
}
