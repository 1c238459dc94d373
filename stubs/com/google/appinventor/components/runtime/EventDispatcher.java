// Stand-in for the components runtime's EventDispatcher, written from the calls of the LIVE screen.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Which screens want which events, under which component names. A component fires an event here;
 * each screen that registered that event gets it once for each name it registered it under, and
 * tells by the name whether the firing component is its own.
 */
public class EventDispatcher {
  private static final Map<String, Map<HandlesEventDispatching, Set<String>>> registrations = new HashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations.computeIfAbsent(eventName, event -> new LinkedHashMap<>())
        .computeIfAbsent(dispatcher, handler -> new LinkedHashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    Set<String> names = registrations.getOrDefault(eventName, Map.of()).get(dispatcher);
    if (names != null)
      names.remove(componentName);
  }

  /** Hands the component's event to the screens registered for it; true when a handler ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    Map<HandlesEventDispatching, Set<String>> dispatchers = registrations.getOrDefault(eventName, Map.of());
    for (Map.Entry<HandlesEventDispatching, Set<String>> entry : new ArrayList<>(dispatchers.entrySet()))
      for (String componentName : new ArrayList<>(entry.getValue()))
        handled |= entry.getKey().dispatchEvent(component, componentName, eventName, args);
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }
}
