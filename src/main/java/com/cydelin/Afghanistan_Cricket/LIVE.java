/*
 * Defines an App Inventor screen that holds a WebViewer, an AdMob banner and a Clock, and wires
 * their events to handlers kept in a per-form Kawa environment. run(CallContext) resets the form
 * state. Outside the REPL it only queues work onto LLists by consing: property promises, event
 * names and component descriptors. Inside the REPL it applies the same steps at once through the
 * runtime. $define calls run, then registers the queued events, creates global variables, forces
 * the queued promises, builds the components in queue order, runs their property thunks and
 * initializes them. Afterwards dispatchEvent maps a component and event name to a handler symbol
 * in the environment and applies it.
 */
package com.cydelin.Afghanistan_Cricket;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class LIVE extends Form implements Runnable {
  /**
   * Cleared by run and set to this by $define only after run returns, so it is null while the
   * queues are being built.
   */
  public static LIVE LIVE;
  /**
   * The static thunks are assigned in the constructor and read by run, so a LIVE must be
   * constructed before run. Each one dispatches through LIVE$frame by its selector.
   */
  static ModuleMethod NULL_VALUE_THUNK = null;
  static ModuleMethod INIT_PROPERTIES_THUNK = null;
  static ModuleMethod WEB_VIEWER_THUNK = null;
  static ModuleMethod WEB_VIEWER_DESCRIPTOR_THUNK = null;
  static ModuleMethod AD_MOB_THUNK = null;
  static ModuleMethod AD_MOB_DESCRIPTOR_THUNK = null;
  static ModuleMethod CLOCK_THUNK = null;
  static ModuleMethod CLOCK_DESCRIPTOR_THUNK = null;
  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  static final SimpleSymbol TIMER;
  static final SimpleSymbol CLOCK1_TIMER;
  static final SimpleSymbol TEXT;
  static final PairWithPosition TEXT_LOCATION;
  static final SimpleSymbol GO_TO_URL;
  static final FString CLOCK_TYPE;
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol TIMER_INTERVAL;
  static final SimpleSymbol CLOCK1;
  static final FString CLOCK_CLASS;
  static final SimpleSymbol AD_LOADED;
  static final SimpleSymbol AD_MOB_BANNER1_AD_LOADED;
  static final SimpleSymbol VISIBLE;
  static final FString AD_MOB_BANNER_TYPE;
  static final SimpleSymbol TEST_MODE;
  static final SimpleSymbol AD_UNIT_ID;
  static final FString AD_MOB_BANNER_CLASS;
  static final FString WEB_VIEWER_TYPE;
  static final SimpleSymbol HOME_URL;
  static final SimpleSymbol WIDTH;
  static final IntNum NEGATIVE_TWO;
  static final SimpleSymbol HEIGHT;
  static final SimpleSymbol WEB_VIEWER1;
  static final FString WEB_VIEWER_CLASS;
  static final SimpleSymbol BACK_PRESSED;
  static final SimpleSymbol LIVE_BACK_PRESSED;
  static final SimpleSymbol INITIALIZE;
  static final SimpleSymbol LIVE_INITIALIZE;
  static final SimpleSymbol LOAD_AD;
  static final SimpleSymbol AD_MOB_BANNER1;
  static final SimpleSymbol BOOLEAN;
  static final SimpleSymbol TITLE_VISIBLE;
  static final IntNum TITLE_BAR_COLOR_VALUE;
  static final SimpleSymbol TITLE_BAR_COLOR;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol NUMBER;
  static final IntNum ZERO;
  static final SimpleSymbol BACKGROUND_COLOR;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol ABOUT_SCREEN;
  static final SimpleSymbol NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps symbols to the form itself, to each created component and to the event-handler
   * ModuleMethods. lookupHandler and dispatchEvent read handlers and components from here.
   */
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Each of these queues is built by consing, so it holds the newest entry first. $define reverses
   * the global-variable, after-creation and component queues to process them in the order they
   * were added.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Set to null by run and filled by $define through SlotSet using the component's symbol name, so
   * these field names must equal the names in WEB_VIEWER1, AD_MOB_BANNER1 and CLOCK1.
   */
  public WebViewer Web_Viewer1;
  public ThunkableAdMobBanner AdMob_Banner1;
  public Clock Clock1;
  static final SimpleSymbol FORM_NAME;
  /**
   * ModuleMethods bound to the single LIVE$frame. Scheme code and the handler lookup call these,
   * and the frame routes each call back to this form by selector.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod LIVE$Initialize;
  public final ModuleMethod LIVE$BackPressed;
  public final ModuleMethod AdMob_Banner1$AdLoaded;
  public final ModuleMethod Clock1$Timer;

  static {
    try {
      // readResolve returns the interned symbol, so each constant is the same object as any other
      // symbol of that name and can serve as an environment key.
      LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      TIMER = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      CLOCK1_TIMER = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Pairs the symbol text with a source position. Clock1$Timer passes it as the argument-type
      // list for its GoToUrl call.
      TEXT_LOCATION = PairWithPosition.make(TEXT,
		  LList.Empty, "/tmp/1525892564741_0.515202255870927-0/youngandroidproject/../src/com/cydelin/Afghanistan_Cricket/LIVE.yail", 217184);
      GO_TO_URL = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
      CLOCK_TYPE = new FString(
		  "com.google.appinventor.components.runtime.Clock");
      // Value stored into the Clock's TimerInterval by both clock property thunks.
      TIMER_INTERVAL_VALUE = IntNum.make(20000);
      TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      CLOCK1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      CLOCK_CLASS = new FString(
		  "com.google.appinventor.components.runtime.Clock");
      AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      AD_MOB_BANNER1_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
      VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      AD_MOB_BANNER_TYPE = new FString(
		  "com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      AD_MOB_BANNER_CLASS = new FString(
		  "com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      WEB_VIEWER_TYPE = new FString(
		  "com.google.appinventor.components.runtime.WebViewer");
      HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      NEGATIVE_TWO = IntNum.make(-2);
      HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      WEB_VIEWER_CLASS = new FString(
		  "com.google.appinventor.components.runtime.WebViewer");
      BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      LIVE_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("LIVE$BackPressed").readResolve();
      INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      LIVE_INITIALIZE = (SimpleSymbol) new SimpleSymbol("LIVE$Initialize").readResolve();
      LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      AD_MOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE_BAR_COLOR_VALUE = IntNum.make(new int[] { -8825528, 0 });
      TITLE_BAR_COLOR = (SimpleSymbol) new SimpleSymbol("TitleBarColor").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      ZERO = IntNum.make(0);
      BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      ABOUT_SCREEN = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
      NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      FORM_NAME = (SimpleSymbol) new SimpleSymbol("LIVE").readResolve();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Environment names derive from FORM_NAME: here LIVE for the form environment and
    // LIVE-global-vars for the global-variable environment.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    this.global$Mnvar$Mnenvironment = Environment.make(strings
        .stringAppend(new Object[] { misc.symbol$To$String(LIVE.FORM_NAME),
            "-global-vars" }).toString());
    LIVE = null;
    this.form$Mnname$Mnsymbol = FORM_NAME;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Outside the REPL the form properties are wrapped in a Promise, which $define forces after
    // creating the global variables. Inside the REPL the same seven properties are set
    // immediately, and the result of the last one is written to the consumer.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToFormDoAfterCreation(new Promise(
          LIVE.INIT_PROPERTIES_THUNK));
    else {
      runtime.setAndCoerceProperty$Ex(FORM_NAME,
          ABOUT_SCREEN,
          "This App gives you complete information about Afghanistan cricket team.\nFor any sugestion or question contact us:\nGmail:support@mail.example <!--",
          TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME,
          "Afghanistan_Cricket", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME,
          BACKGROUND_COLOR, ZERO, NUMBER);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING,
          "Responsive", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE,
          "LIVE", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME,
          TITLE_BAR_COLOR, TITLE_BAR_COLOR_VALUE, NUMBER);
      Values.writeValues(
          runtime.setAndCoerceProperty$Ex(FORM_NAME,
              TITLE_VISIBLE, Boolean.FALSE, BOOLEAN), $result);
    }
    // Binds the handler symbol to its ModuleMethod. lookupHandler later looks up the symbol that
    // EventDispatcher.makeFullEventName builds from the component and event names, so the two
    // names must agree.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToFormEnvironment(LIVE_INITIALIZE,
          LIVE$Initialize);
    else
      runtime.addToCurrentFormEnvironment(
          LIVE_INITIALIZE, LIVE$Initialize);
    // Queued as a (component . event) pair for $define to register. In the REPL the current form
    // registers the event directly.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToEvents(FORM_NAME, INITIALIZE);
    else
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St, "LIVE",
          "Initialize");
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToFormEnvironment(LIVE_BACK_PRESSED,
          LIVE$BackPressed);
    else
      runtime.addToCurrentFormEnvironment(
          LIVE_BACK_PRESSED, LIVE$BackPressed);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToEvents(FORM_NAME, BACK_PRESSED);
    else
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St, "LIVE",
          "BackPressed");
    // The component field stays null until $define creates the object. Outside the REPL the
    // descriptor thunk is queued; inside it the plain thunk is passed, and both set the same
    // properties.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToComponents(FORM_NAME, WEB_VIEWER_TYPE,
          WEB_VIEWER1,
          LIVE.WEB_VIEWER_DESCRIPTOR_THUNK);
    else
      Values.writeValues(
          runtime.addComponentWithinRepl(FORM_NAME,
              WEB_VIEWER_CLASS, WEB_VIEWER1,
              LIVE.WEB_VIEWER_THUNK), $result);
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToComponents(FORM_NAME, AD_MOB_BANNER_TYPE,
          AD_MOB_BANNER1,
          LIVE.AD_MOB_DESCRIPTOR_THUNK);
    else
      Values.writeValues(
          runtime.addComponentWithinRepl(FORM_NAME,
              AD_MOB_BANNER_CLASS,
              AD_MOB_BANNER1,
              LIVE.AD_MOB_THUNK), $result);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToFormEnvironment(AD_MOB_BANNER1_AD_LOADED,
          AdMob_Banner1$AdLoaded);
    else
      runtime.addToCurrentFormEnvironment(
          AD_MOB_BANNER1_AD_LOADED,
          AdMob_Banner1$AdLoaded);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToEvents(AD_MOB_BANNER1, AD_LOADED);
    else
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "AdMob_Banner1", "AdLoaded");
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToComponents(FORM_NAME, CLOCK_TYPE, CLOCK1,
          LIVE.CLOCK_DESCRIPTOR_THUNK);
    else
      Values.writeValues(
          runtime.addComponentWithinRepl(FORM_NAME, CLOCK_CLASS,
              CLOCK1, LIVE.CLOCK_THUNK), $result);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToFormEnvironment(CLOCK1_TIMER,
          Clock1$Timer);
    else
      runtime.addToCurrentFormEnvironment(
          CLOCK1_TIMER, Clock1$Timer);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
      addToEvents(CLOCK1, TIMER);
    else
      EventDispatcher.registerEventForDelegation(
          (HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1",
          "Timer");
    // Runs last, once every queue and binding above is in place.
    runtime.initRuntime();
  }

  /**
   * Body of INIT_PROPERTIES_THUNK. It sets the same seven form properties as the REPL branch of
   * run and returns the result of the last setter.
   */
  static Object initializeProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME,
        ABOUT_SCREEN,
        "This App gives you complete information about Afghanistan cricket team.\nFor any sugestion or question contact us:\nGmail:support@mail.example <!--",
        TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME,
        "Afghanistan_Cricket", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME,
        BACKGROUND_COLOR, ZERO, NUMBER);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING,
        "Responsive", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE,
        "LIVE", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME,
        TITLE_BAR_COLOR, TITLE_BAR_COLOR_VALUE, NUMBER);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME,
        TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
  }

  /**
   * Handler for the form's Initialize event. It marks this form as current, then asks the banner
   * to load an ad with no arguments; the AdLoaded handler reacts once an ad arrives.
   */
  public Object LIVE$Initialize() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(LIVE.AD_MOB_BANNER1,
        LIVE.LOAD_AD, LList.Empty, LList.Empty);
  }

  /**
   * Handler for the BackPressed event. It closes this screen through the runtime's close-screen
   * primitive with an empty argument list.
   */
  public Object LIVE$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen,
        LList.Empty, LList.Empty, "close screen");
  }

  /**
   * Used as the WebViewer's thunk in the REPL. It sets the same Height, Width and HomeUrl values
   * as the descriptor thunk below.
   */
  static Object webViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LIVE.WEB_VIEWER1,
        HEIGHT, NEGATIVE_TWO, NUMBER);
    runtime.setAndCoerceProperty$Ex(LIVE.WEB_VIEWER1,
        WIDTH, NEGATIVE_TWO, NUMBER);
    return runtime.setAndCoerceProperty$Ex(LIVE.WEB_VIEWER1,
        HOME_URL, "https://goo.gl/dgRPbk", TEXT);
  }

  static Object webViewerDescriptorProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LIVE.WEB_VIEWER1,
        HEIGHT, NEGATIVE_TWO, NUMBER);
    runtime.setAndCoerceProperty$Ex(LIVE.WEB_VIEWER1,
        WIDTH, NEGATIVE_TWO, NUMBER);
    return runtime.setAndCoerceProperty$Ex(LIVE.WEB_VIEWER1,
        HOME_URL, "https://goo.gl/dgRPbk", TEXT);
  }

  /**
   * Sets the banner's AdUnitID and turns TestMode off. The descriptor variant below sets the same
   * two properties.
   */
  static Object adMobProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LIVE.AD_MOB_BANNER1,
        AD_UNIT_ID,
        "ca-app-pub-0000000000000000/0000000000", TEXT);
    return runtime.setAndCoerceProperty$Ex(
        LIVE.AD_MOB_BANNER1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  static Object adMobDescriptorProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LIVE.AD_MOB_BANNER1,
        AD_UNIT_ID,
        "ca-app-pub-0000000000000000/0000000000", TEXT);
    return runtime.setAndCoerceProperty$Ex(
        LIVE.AD_MOB_BANNER1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  /**
   * Handler for the banner's AdLoaded event. It sets the banner's Visible property to true.
   */
  public Object AdMob_Banner1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(LIVE.AD_MOB_BANNER1,
        VISIBLE, Boolean.TRUE, BOOLEAN);
  }

  /**
   * Both clock thunks set only TimerInterval, to the TIMER_INTERVAL_VALUE constant.
   */
  static Object clockProperties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CLOCK1,
        TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER);
  }

  static Object clockDescriptorProperties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CLOCK1,
        TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER);
  }

  /**
   * Handler for each Clock tick. It sends the WebViewer back to the same address as its HomeUrl,
   * then requests a fresh banner ad; only the second call's result is returned.
   */
  public Object Clock1$Timer() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(LIVE.WEB_VIEWER1, LIVE.GO_TO_URL,
        LList.list1("https://goo.gl/dgRPbk"), TEXT_LOCATION);
    return runtime.callComponentMethod(LIVE.AD_MOB_BANNER1,
        LIVE.LOAD_AD, LList.Empty, LList.Empty);
  }

  /**
   * Registers the module, then creates the one frame that every ModuleMethod here dispatches
   * through and sets this form as its owner before any method can be called. Each selector number
   * must match a case in LIVE$frame. The property thunks get a null name and are stored in static
   * fields.
   */
  public LIVE() {
    ModuleInfo.register(this);
    LIVE$frame $instance = new LIVE$frame();
    $instance.owner = this;
    this.android$Mnlog$Mnform = new ModuleMethod($instance, 1, LIVE.ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($instance, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 5, LIVE.IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($instance, 6, LIVE.ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod($instance, 7, ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod($instance, 8, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod($instance, 9, LIVE.ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($instance, 10, LIVE.ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod($instance, 11, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod($instance, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod($instance, 13,DISPATCH_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod($instance, 14, LOOKUP_HANDLER, 8194);
    NULL_VALUE_THUNK = new ModuleMethod($instance, 15, null, 0);
    NULL_VALUE_THUNK.setProperty("source-location", "/tmp/runtime7196619245067398608.scm:552");
    this.$define = new ModuleMethod($instance, 16, "$define", 0);
    INIT_PROPERTIES_THUNK = new ModuleMethod($instance, 17, null, 0);
    this.LIVE$Initialize = new ModuleMethod($instance, 18, LIVE_INITIALIZE, 0);
    this.LIVE$BackPressed = new ModuleMethod($instance, 19, LIVE_BACK_PRESSED, 0);
    WEB_VIEWER_THUNK = new ModuleMethod($instance, 20, null, 0);
    WEB_VIEWER_DESCRIPTOR_THUNK = new ModuleMethod($instance, 21, null, 0);
    AD_MOB_THUNK = new ModuleMethod($instance, 22, null, 0);
    AD_MOB_DESCRIPTOR_THUNK = new ModuleMethod($instance, 23, null, 0);
    this.AdMob_Banner1$AdLoaded = new ModuleMethod($instance, 24, AD_MOB_BANNER1_AD_LOADED, 0);
    CLOCK_THUNK = new ModuleMethod($instance, 25, null, 0);
    CLOCK_DESCRIPTOR_THUNK = new ModuleMethod($instance, 26, null, 0);
    this.Clock1$Timer = new ModuleMethod($instance, 27, CLOCK1_TIMER, 0);
  }

  /**
   * Value thunk for the *the-null-value* global variable that $define creates, so that variable
   * holds null.
   */
  static Object nullValue()
  {
    return null;
  }

  public void androidLogForm(Object message) {}

  public void addToFormEnvironment(Symbol name, Object value)
  {
    // The message is formatted before the put, so the environment shown is the one that is about
    // to receive the binding.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.form$Mnenvironment, value }));
    this.form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Returns defaultValue when the environment has not been created yet or the symbol is unbound.
   * For example, a lookup of LIVE before $define binds it yields the default.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
      return this.form$Mnenvironment.get(name);
    }
    return defaultValue;
  }

  /**
   * Unlike lookupInFormEnvironment, this does not check for a null environment, so it needs run to
   * have created the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.global$Mnvar$Mnenvironment, value }));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // Prepends the pair. After run's four calls the queue reads (Clock1 . Timer), (AdMob_Banner1 .
    // AdLoaded), (LIVE . BackPressed), (LIVE . Initialize), and $define walks it in that
    // newest-first order.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // Each descriptor is a four-element list: container, type, name and init thunk. $define reads
    // them with car, cadr, caddr and cadddr.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object varName, Object valueThunk)
  {
    // Each entry is a two-element list of a name, which must be a Symbol, and a thunk whose result
    // becomes the variable's value.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(varName, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null message is passed on as null rather than as the text "null".
   */
  public void sendError(Object message)
  {
    RetValManager.sendError(message == null ? null : message.toString());
  }

  public void processException(Object exception)
  {
    try
    {
      // Calls getMessage through Kawa's named-part lookup, so any object with such a method is
      // accepted, not only Java exceptions.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
      // A YailRuntimeError supplies its own error type to the alert; any other exception is
      // labelled Runtime Error.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (exception instanceof YailRuntimeError) ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns true only when the component name is bound to this exact component object and its
   * handler ran without throwing. If the name is bound to a different object, nothing happens and
   * false is returned. If the name is unbound, the event's delegation to this form is removed.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    boolean handled = false;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    Object handler;
    if (isBoundInFormEnvironment(componentSymbol))
    {
      // Compared by identity, so an event from a component that has been replaced under the same
      // name is ignored.
      if (lookupInFormEnvironment(componentSymbol) == component)
      {
        handler = lookupHandler(componentName, eventName);
        try
        {
          // The Java argument array becomes a Scheme list so the handler receives the event
          // arguments as separate parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (Throwable failure)
        {
          androidLogForm(failure.getMessage());
          failure.printStackTrace();
          // A failing handler is reported to the user and leaves handled false; the exception is
          // not passed on to the dispatcher.
          processException(failure);
        }
      }
    }
    else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }
    return handled;
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  @Override
  public void $define()
  {
    try
    {
      // Scheme must be the default language before run evaluates any runtime code.
      Language.setDefaults(Scheme.getInstance());
      try
      {
        run();
      }
      catch (Exception failure)
      {
        androidLogForm(failure.getMessage());
        processException(failure);
      }
      // Assigned here because run sets LIVE to null on entry.
      LIVE = this;
      // Binding the form under its own name lets component descriptors whose container is LIVE
      // find the form in the lookup below.
      addToFormEnvironment(FORM_NAME, this);
      LList events = this.events$Mnto$Mnregister;
      for (Object curItem = events; curItem != LList.Empty; curItem = ((Pair) curItem).getCdr())
      {
        Object eventInfo = ((Pair) curItem).getCar();
        Object componentObject = lists.car.apply1(eventInfo);
        String componentName = componentObject == null ? null : componentObject.toString();
        Object eventObject = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName, eventObject == null ? null : eventObject.toString());
      }
      try
      {
        // Queued after any globals from run. Because the queue is reversed, globals are created in
        // the order they were queued, so this one is created last.
        addToGlobalVars(NULL_VALUE, NULL_VALUE_THUNK);
        LList sortedCreationPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        for (Object pairs = sortedCreationPairs; pairs != LList.Empty; pairs = ((Pair) pairs).getCdr())
        {
          Object varValuePair = ((Pair) pairs).getCar();
          Object varName = lists.car.apply1(varValuePair);
          Object valueThunk = lists.cadr.apply1(varValuePair);
          Symbol varSymbol;
          try
          {
            varSymbol = (Symbol) varName;
          }
          catch (ClassCastException localClassCastException)
          {
            throw new WrongType(localClassCastException, "add-to-global-var-environment", 0, varName);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }
        // Forcing follows queue order. Outside the REPL this sets the form properties before any
        // component exists.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr())
        {
          misc.force(((Pair) thunks).getCar());
        }
        // Reversing restores queue order; for this form that is Web_Viewer1, AdMob_Banner1,
        // Clock1. A container must therefore be queued before the components placed in it.
        LList sortedComponentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        for (Object descriptors = sortedComponentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr())
        {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object currentComponentName = lists.caddr.apply1(componentInfo);
          Object currentComponentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try
          {
            containerSymbol = (Symbol) containerName;
          }
          catch (ClassCastException localClassCastException)
          {
            throw new WrongType(localClassCastException, "lookup-in-form-environment", 0, containerName);
          }
          Object containerObject = lookupInFormEnvironment(containerSymbol);
          // Instantiates the class named by the type string, passing the container object as the
          // constructor argument.
          Object currentComponentObject = Invoke.make.apply2(currentComponentType, containerObject);
          // Stores the new object in the field that has the component's name; for example, Clock1
          // goes into this.Clock1.
          SlotSet.set$Mnfield$Ex.apply3(this, currentComponentName, currentComponentObject);
          Symbol currentComponentSymbol;
          try
          {
            currentComponentSymbol = (Symbol) currentComponentName;
          }
          catch (ClassCastException localClassCastException)
          {
            throw new WrongType(localClassCastException, "add-to-form-environment", 0, currentComponentName);
          }
          addToFormEnvironment(currentComponentSymbol, currentComponentObject);
        }
        // Property thunks run only after every component exists. A thunk of Boolean.FALSE marks a
        // component with nothing to set.
        for (Object descriptors = sortedComponentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr())
        {
          Object currentComponentDescriptor = ((Pair) descriptors).getCar();
          Object currentInitThunk = lists.cadddr.apply1(currentComponentDescriptor);
          if (currentInitThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(currentInitThunk);
          }
        }
        // Third pass: each component, read back from its field, goes to callInitialize after all
        // properties are set.
        for (Object descriptors = sortedComponentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr())
        {
          Object currentComponentDescriptor = ((Pair) descriptors).getCar();
          Object currentComponentName = lists.caddr.apply1(currentComponentDescriptor);
          callInitialize(SlotGet.field.apply2(this, currentComponentName));
        }
      }
      catch (YailRuntimeError errorObject)
      {
        processException(errorObject);
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol; for example, the symbols Clock1 and
   * Timer give Clock1Timer. Names are collected in reverse, then reverseInPlace restores their
   * order before string-append. A non-Symbol argument raises WrongType as argument 1 of
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] args) throws Throwable
  {
    LList symbols = LList.makeList(args, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty)
    {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try
      {
        symbol = (Symbol) car;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try
    {
      sequence = (CharSequence) appended;
    }
    catch (ClassCastException localClassCastException)
    {
      throw new WrongType(localClassCastException, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  @Override
  public void run()
  {
    // Swaps the context's consumer for VoidConsumer so that values written by the REPL branches of
    // run(CallContext) are discarded. The saved consumer and any caught failure are then handed to
    // ModuleBody.runCleanup.
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run(instance);
      failure = null;
    }
    catch (Throwable caught)
    {
      failure = caught;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  // Rethrows any throwable without declaring it as checked
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast leaves the throwable as it is; the RuntimeException return type only lets
    // callers write throw rethrow(...).
    throw (T) thrown;
  }

}
