/*
 * Reads and edits scheduled events in the server configuration held by a Configuration. These are
 * server-level events that run a built-in or custom command, and search events attached to a named
 * search collection of a virtual server. Each public operation turns option maps into a TimeType
 * (through getTimeConfigBean) or an interval string, finds an event by its command plus a matching
 * time or interval, then adds, removes, enables or disables it, writing values through
 * ServerXmlHandler. After a delete, an event with no time and no interval left is removed from its
 * parent. Listing flattens each event into one map per interval or time entry.
 */
package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.NotFoundException;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.AddDocumentsType;
import com.sun.webserver.config.serverbeans.EventType;
import com.sun.webserver.config.serverbeans.SearchCollectionType;
import com.sun.webserver.config.serverbeans.SearchEventType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.TimeType;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Logger;

public class SchedulerTaskBean {
    /**
     * Largest allowed day-of-month per month, indexed by month number minus one; February allows
     * 29 so the check does not depend on the year.
     */
    private static int[] maxDaysInMonth = {
	31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

    /**
     * Full weekday names that getWeekDay matches input against; only their first three letters are
     * stored in the config.
     */
    private static String[] weekDays = {
	"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    };

    /**
     * Three-letter month names stored in the config, indexed by month number minus one, so input
     * "2" is stored as "Feb".
     */
    private static String[] months = {
	"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    private static Logger _logger = Util.getLogger();


    /**
     * Adds one schedule for command: a time built from props, or an interval, never both. If an
     * event for the same command already has an equal time or the same interval, it throws 48.
     * Otherwise it creates a fresh event for this schedule, even when other events for the command
     * exist with different times.
     */
    public static void createEvent(Configuration config,
				   String command,
				   HashMap props,
				   String interval) throws AdminException {
	try {
	    Server server = config.getServerXmlHandle();

	    TimeType timeConfigBean = getTimeConfigBean(props);

	    // validate inputs
	    if ((timeConfigBean == null) &&
		((interval == null) || (interval.length() == 0))) {
		throw new AdminException(13,
		    "mbeans.schedulertaskbean.specify_time_or_interval");
	    }

	    if ((timeConfigBean != null) && (interval != null)) {
		throw new AdminException(14,
		    "mbeans.schedulertaskbean.specify_time_or_interval");
	    }


	    // check if an event has already been configured to run
	    // the given command.
	    EventType existingEvent = getEvent(server.getEvent(),
		command, timeConfigBean, interval);

	    // A match means the command already runs at this exact time (all four time fields equal)
	    // or at this numerically equal interval; the message reports whichever was given.
	    if (existingEvent != null) {
		if (timeConfigBean != null) {
		    Object[] s = {toStringTimeType(timeConfigBean)};

		    throw new AdminException(48,
			"mbeans.schedulertaskbean.cmd_already_scheduled", s);
		} else {
		    Object[] s = {interval};

		    throw new AdminException(48,
			"mbeans.schedulertaskbean.cmd_already_scheduled_at_interval", s);
		}
	    } else {
		_logger.fine("Adding a new event for :" + command);
		// The command flag is set before the event is attached to the server, so the event never
		// sits in the config without a command.
		existingEvent = new EventType();
		setCommand(existingEvent, command);
		server.addEvent(existingEvent);
	    }

	    // add the time stamps or interval
	    if (timeConfigBean != null) {
		existingEvent.addTime(timeConfigBean);
	    }

	    if (interval != null) {
		ServerXmlHandler.setSingleValuedProperty(existingEvent,
		    "interval", interval);
	    }

	    // Runs after the time or interval has been added, so the finished event is what gets
	    // checked.
	    ServerXmlHandler.validate(existingEvent);
	} catch (NotFoundException e) { }
    }


    /**
     * For action "delete", removes the given time or interval from the matching event. For any
     * other action, sets "enabled" to "true" only when action is "enable" and to "false"
     * otherwise. With neither time nor interval, enable and disable apply to every event for the
     * command.
     */
    public static void handleEvent(Configuration config,
				   String command,
				   HashMap props,
				   String interval,
				   String action) throws AdminException {
	// Rejects time props plus an interval before any lookup; this counts any non-empty props, even
	// ones without a "time" key, for which getTimeConfigBean later returns null.
	if ((props != null) && (props.size() != 0)) { // timestamps given.
	    if (interval != null) {
		throw new AdminException(14,
		    "mbeans.schedulertaskbean.specify_time_or_interval");
	    }
	}

	Server server = config.getServerXmlHandle();

	TimeType timeConfigBean = getTimeConfigBean(props);

	ConfigBean existingEvent = getEvent(server.getEvent(),
	    command, timeConfigBean, interval);

	// Throws 49 when a time or interval was given but no event matched, so the casts below only
	// see a non-null event. With neither given, existingEvent is null and only the bulk path or
	// the error at the delete branch is reached.
	validateInput(existingEvent, timeConfigBean, interval, command);

	if (action.equals("delete")) {
	    if (timeConfigBean != null) {
		TimeType[] times = ((EventType)existingEvent).getTime();
		// The event's time is looked up again so the stored TimeType instance, not the newly built
		// one, is passed to removeTime.
		TimeType matchingTime = getMatchingTime(times, timeConfigBean);

		if (matchingTime == null) {
		    Object[] s = {
			command, toStringTimeType(timeConfigBean)
		    };

		    throw new AdminException(49,
			"mbeans.schedulertaskbean.cmd_not_configured_to_run", s);
		}

		((EventType)existingEvent).removeTime(matchingTime);
	    } else {
		if (interval != null) {
		    ((EventType)existingEvent).removeValue("interval", 0);
		} else {
		    throw new AdminException(13,
			"mbeans.schedulertaskbean.specify_time_or_interval");
		}
	    }

	    // Once the last time and the interval are gone, the event itself is removed so no
	    // schedule-less event remains.
	    if ((((EventType)existingEvent).sizeTime() == 0) &&
		(((EventType)existingEvent).sizeInterval() == 0)) {
		server.removeEvent((EventType)existingEvent);
	    }
	} else {
	    // Neither a time nor an interval: the action applies to every event whose command matches.
	    if ((timeConfigBean == null) && (interval == null)) {
		ArrayList evts = getAllEventsForCommand(server.getEvent(), command);

		if (evts.size() == 0) {
		    Object[] s = {
			command,
		    };

		    throw new AdminException(49,
			"mbeans.schedulertaskbean.no_event_configured_for_cmd", s);
		}

		try {
		    for (int i = 0; i < evts.size(); i++) {
			ServerXmlHandler.setSingleValuedProperty((ConfigBean)evts.get(i),
			    "enabled",
			    (action.equals("enable") ? "true" : "false"));
		    }
		} catch (NotFoundException e) {
		}
	    } else {
		// A time or interval was given, so only the single matched event changes.
		ServerXmlHandler.setSingleValuedProperty(existingEvent,
		    "enabled",
		    (action.equals("enable") ? "true" : "false"));
	    }
	}
    }


    /**
     * Concatenates the per-event rows of every server event, in config order.
     */
    public static ArrayList listEvents(Configuration config)
	throws AdminException {
	ArrayList all = new ArrayList();

	EventType[] events = config.getServerXmlHandle().getEvent();

	for (int i = 0; i < events.length; i++) {
	    all.addAll(getEventProperties(events[i]));
	}

	return all;
    }


    /**
     * Builds one map per schedule: a row for the interval if present, then one row per time, each
     * also carrying "command" and "enabled". For example an event with interval 3600 and two times
     * gives three maps; an event with neither gives none.
     */
    private static ArrayList getEventProperties(EventType event) {
	ArrayList all = new ArrayList();

	HashMap cmd = new HashMap();

	// get the command name
	cmd.put("command", getCommand(event));

	// get the enabled flag
	cmd.put("enabled", event.getEnabled(0));

	HashMap interval;
	// Add interval if present
	if (event.getInterval(0) != null) {
	    interval = new HashMap();
	    interval.putAll(cmd);

	    interval.put("interval", event.getInterval(0));
	    all.add(interval);
	}

	// iterate over all the TimeType elements.
	TimeType[] times = event.getTime();

	for (int j = 0; j < times.length; j++) {
	    HashMap values = toMapTimeType(times[j]);
	    values.putAll(cmd);
	    all.add(values);
	}

	return all;
    }


    /**
     * Returns the first event whose derived command equals command and whose time or interval
     * matches. When both time and interval are null, matchesTimeOrInterval is false, so the result
     * is null.
     */
    private static EventType getEvent(EventType[] events,
	String command, TimeType time, String interval)
	throws AdminException {

	if (events == null) {
	    return null;
	}

	for (int i = 0; i < events.length; i++) {
	    // compare the command name
	    if (getCommand(events[i]).equals(command)) {

		if (matchesTimeOrInterval(
		    events[i], time, interval)) {

		    return events[i];
		}
	    }
	}

	return null;
    }


    /**
     * Collects every event whose derived command equals command, keeping config order.
     */
    private static ArrayList<EventType> getAllEventsForCommand(EventType[] events, String command) {
	ArrayList<EventType> evts = new ArrayList<EventType>();

	if (events == null) {
	    return null;
	}

	for (int i = 0; i < events.length; i++) {
	    // compare the command name
	    if (getCommand(events[i]).equals(command)) {
		evts.add(events[i]);
	    }
	}

	return evts;
    }


    /**
     * Builds a TimeType from the "time", "month", "day-of-week" and "day-of-month" keys. It
     * returns null when props is empty or has no "time" key, in which case the other keys are
     * ignored. Month is parsed first because the day-of-month bound depends on it. For example
     * month "4" with day "31" fails against maxDaysInMonth[3] = 30, and the message carries 30.
     */
    private static TimeType getTimeConfigBean(HashMap props) throws AdminException {
	if ((props == null) || (props.size() == 0)) {
	    return null;
	}

	TimeType time = new TimeType();

	String timeOfDay = (String)props.get("time");
	if (timeOfDay == null) {
	    return null;
	}
	// time
	time.setTimeOfDay(timeOfDay);

	// Stays 0 when no month is given, which selects the bound 31 for day-of-month.
	int monthInt = 0;
	String month = (String)props.get("month");
	if (month != null) {
	    try {
	    // Any parse failure, not only a number format error, becomes the month_range error.
	    monthInt = Integer.parseInt(month);
	    } catch (Exception e) {
		throw new AdminException(17,
		    "mbeans.schedulertaskbean.month_range");
	    }

	    if (monthInt < 1 || monthInt > 12) {
		throw new AdminException(17,
		    "mbeans.schedulertaskbean.month_range");
	    }

	    time.setMonth(months[monthInt-1]);
	}

	// day of week
	String dayOfWeek = (String)props.get("day-of-week");
	// A missing day-of-week passes through as null, since getWeekDay returns null for null input.
	time.setDayOfWeek(getWeekDay(dayOfWeek));

	// day-of-month
	String dayOfMonth = (String)props.get(
	    "day-of-month");

	if (dayOfMonth != null) {
	    BigInteger dom;
	    try {
		dom = new BigInteger(dayOfMonth);
	    } catch (NumberFormatException e) {
		throw new AdminException(17,
		    "mbeans.schedulertaskbean.dayofmonth_range",
		    new Object[] { Integer.valueOf(monthInt > 0?
					       maxDaysInMonth[monthInt-1]: 31) });
	    }

	    // check if dayOfMonth is within the valid range for the month.
	    if ((dom.intValue() < 1) ||
		(dom.intValue() > (monthInt > 0? maxDaysInMonth[monthInt-1]: 31))) {

		throw new AdminException(17,
		    "mbeans.schedulertaskbean.dayofmonth_range",
		    new Object[] { Integer.valueOf(monthInt > 0? maxDaysInMonth[monthInt-1]: 31)});
	    }

	    // Stored as a BigInteger, which is what matchTimeTypes compares with equals against stored
	    // times.
	    time.setDayOfMonth(dom);
	}

	return time;
    }

    private static Date getDate(String time, boolean dom) {
	try {
	    SimpleDateFormat formatter;

	    if (dom) {
		formatter  = new SimpleDateFormat("dd/MM:hh:mm");
	    } else {
		formatter  = new SimpleDateFormat("hh:mm");
	    }

	    return formatter.parse(time);
	} catch (ParseException e) {
	}

	return null;
    }

    /**
     * Accepts a full name or any input whose first three letters match a weekday, ignoring case,
     * and returns the three-letter form. For example "wed", "WEDNESDAY" and "Wednes" all give
     * "Wed". Input shorter than three letters never matches, and an unknown day throws 17.
     */
    private static String getWeekDay(String day)
	throws AdminException {

	if (day == null) {
	    return null;
	}

	for (int i = 0; i < weekDays.length; i++) {
	    if (weekDays[i].equalsIgnoreCase(day) ||
		weekDays[i].regionMatches(true, 0, day, 0, 3)) {
		return weekDays[i].substring(0,3);
	    }
	}

	Object[] s = {
	    day,
	};

	throw new AdminException(17,
	    "mbeans.schedulertaskbean.specify_valid_weekday", s);
    }

    /**
     * Derives the command name from the event's flags in a fixed order: reconfig, restart,
     * rotate-log, rotate-access-log, update-crl. A flag counts unless its first value equals
     * "false". It falls back to the first custom command and returns null when there is none.
     */
    private static String getCommand(EventType event) {
	if ((event.sizeReconfig() > 0) &&
	    !event.getReconfig(0).equals("false")) {
	    return ("reconfig");
	} else if ((event.sizeRestart() > 0) &&
	    !event.getRestart(0).equals("false")) {
	    return ("restart");
	} else if ((event.sizeRotateLog() > 0) &&
	    !event.getRotateLog(0).equals("false")) {
	    return ("rotate-log");
	} else if ((event.sizeRotateAccessLog() > 0) &&
	    !event.getRotateAccessLog(0).equals("false")) {
	    return ("rotate-access-log");
	} else if ((event.sizeUpdateCrl() > 0) &&
	    !event.getUpdateCrl(0).equals("false")) {
	    return ("update-crl");
	} else if (event.sizeCommand() > 0) {
	    return event.getCommand(0);
	}

	return null;
    }

    /**
     * Maps built-in names, ignoring case, to a "true" flag property; "reindex" is the flag used
     * for search events. Any other name is added as a custom command, only on an EventType and
     * only if not already present. A NotFoundException is logged at info level and not rethrown.
     */
    private static void setCommand(ConfigBean event, String command)
	throws AdminException {

	try {
	    if (command.equalsIgnoreCase("reconfig")) {
		ServerXmlHandler.setSingleValuedProperty(event,
		    "reconfig", "true");
	    } else if (command.equalsIgnoreCase("restart")) {
		ServerXmlHandler.setSingleValuedProperty(event,
		    "restart", "true");
	    } else if (command.equalsIgnoreCase("rotate-access-log")) {
		ServerXmlHandler.setSingleValuedProperty(event,
		    "rotate-access-log", "true");
	    } else if (command.equalsIgnoreCase("rotate-log")) {
		ServerXmlHandler.setSingleValuedProperty(event,
		    "rotate-log", "true");
	    } else if (command.equalsIgnoreCase("update-crl")) {
		ServerXmlHandler.setSingleValuedProperty(event,
		    "update-crl", "true");
	    } else if (command.equalsIgnoreCase("reindex")) {
		ServerXmlHandler.setSingleValuedProperty(event,
		    "reindex", "true");
	    } else if (event instanceof EventType) {
		if (!isExistingCustomCommand((EventType)event, command)) {
		    ((EventType)event).addCommand(command);
		}
	    }
	} catch (NotFoundException e) {
	    _logger.info(e.getMessage());
	}
    }

    /**
     * Exact, case-sensitive comparison, unlike the case-insensitive matching of built-in names in
     * setCommand.
     */
    private static boolean isExistingCustomCommand(EventType event, String command) {
	String[] commands = event.getCommand();
	for (int i=0; i<commands.length; i++) {
	    if (commands[i].equals(command)) {
		return true;
	    }
	}
	return false;
    }

    private static void unsetCommand(EventType event, String command)
	throws AdminException {

	if (command.equalsIgnoreCase("reconfig")) {
	    event.removeReconfig(Boolean.TRUE);
	} else if (command.equalsIgnoreCase("restart")) {
	    event.removeRestart(Boolean.TRUE);
	} else if (command.equalsIgnoreCase("rotate-access-log")) {
	    event.removeRotateAccessLog(Boolean.TRUE);
	} else if (command.equalsIgnoreCase("rotate-log")) {
	    event.removeRotateLog(Boolean.TRUE);
	} else if (command.equalsIgnoreCase("update-crl")) {
	    event.removeUpdateCrl(Boolean.TRUE);
	} else {
	    event.removeCommand(command);
	}
    }

    /**
     * Returns the stored instance of the first time equal to the given one on all four fields, or
     * null.
     */
    private static TimeType getMatchingTime(TimeType[] times,
					    TimeType time) {
	for (int i = 0; i < times.length; i++) {
	    if (matchTimeTypes(times[i], time)) {
		return times[i];
	    }
	}

	return null;
    }


    /**
     * A given time takes precedence over the interval. The interval is compared as a BigInteger,
     * so "060" matches a stored 60; a non-numeric interval throws 17. Any bean that is not an
     * EventType is treated as a SearchEventType.
     */
    private static boolean matchesTimeOrInterval(ConfigBean event,
						 TimeType time,
						 String interval)
	throws AdminException {

	TimeType[] etimes = null;
	BigInteger einterval = null;
	BigInteger iinterval = null;

	try {
	    if (interval != null) {
		iinterval = new BigInteger(interval);
	    }
	} catch (NumberFormatException e) {
	    throw new AdminException(17,
		"mbeans.schedulertaskbean.bad_interval");
	}

	if (event instanceof EventType) {
	    etimes = ((EventType)event).getTime();
	    einterval = ((EventType)event).getInterval(0);
	} else {
	    etimes = ((SearchEventType)event).getTime();
	    einterval = ((SearchEventType)event).getInterval(0);
	}

	if (time != null) {
	    return ((etimes != null) && (getMatchingTime(etimes, time) != null));
	} else if (iinterval != null) {
	    return ((einterval != null) && einterval.equals(iinterval));
	}

	return false;
    }


    // true if both the times have same values for all the elements.
    private static boolean matchTimeTypes(TimeType event, TimeType input) {

	// Day-of-month compares as BigInteger; month and day-of-week compare as the short names that
	// getTimeConfigBean already normalized.
	if (!compare(event.getDayOfMonth(), input.getDayOfMonth())) {
	    return false;
	}

	if (!compare(event.getDayOfWeek(), input.getDayOfWeek())) {
	    return false;
	}

	if (!compare(event.getMonth(), input.getMonth())) {
	    return false;
	}

	if (!compare(event.getTimeOfDay(), input.getTimeOfDay())) {
	    return false;
	}

	return true;
    }

    private static boolean compare(Object o1, Object o2) {
	if ((o1 == null) && (o2 == null)) {
	    // true if both elements are unspecified.
	    return true;
	}

	if ((o1 == null) || (o2 == null)) {
	    // one is specified, other is not.
	    return false;
	} else {
	    // both are specified
	    return o1.equals(o2);
	}
    }


    /**
     * Formats a time for messages. For example day 15, month Mar, time 02:00 and Mon give
     * "[15,Mar,02:00,Mon]"; the time of day is always printed.
     */
    private static String toStringTimeType(TimeType time) {
	StringBuffer sb = new StringBuffer();

	sb.append("[");
	if (time.getDayOfMonth() != null) {
	    sb.append(time.getDayOfMonth());
	    sb.append(",");
	}
	if (time.getMonth() != null) {
	    sb.append(time.getMonth());
	    sb.append(",");
	}

	sb.append(time.getTimeOfDay());

	if (time.getDayOfWeek() != null) {
	    sb.append(",");
	    sb.append(time.getDayOfWeek());
	}

	sb.append("]");

	return sb.toString();
    }

    /**
     * Uses the same keys that getTimeConfigBean reads, but "month" holds the three-letter name
     * rather than the number.
     */
    private static HashMap toMapTimeType(TimeType time) {
	HashMap map = new HashMap();

	if (time.getDayOfMonth() != null) {
	    map.put("day-of-month", time.getDayOfMonth());
	}
	if (time.getMonth() != null) {
	    map.put("month", time.getMonth());
	}

	map.put("time", time.getTimeOfDay());

	if (time.getDayOfWeek() != null) {
	    map.put("day-of-week", time.getDayOfWeek());
	}

	return map;
    }

    /**
     * The command is checked against the search-event metadata first. Reindex needs no
     * add-documents options, and neither does a null options map. Otherwise a non-blank pattern is
     * required, and a non-blank encoding must be valid.
     */
    private static void validateSearchProps(HashMap commandOptions,
	HashMap addDocumentsOptions) throws AdminException
    {
	String command = (String)commandOptions.get("command");

	MetaDataHandler.processInput("search-event", "command", command);

	if (command.equals("reindex")) {
	    return;
	}

	if (addDocumentsOptions == null) {
	    return;
	}

	String pattern = (String) addDocumentsOptions.get("pattern");

	if (pattern == null || pattern.trim().length() == 0) {
	    throw new AdminException(13,
		"mbeans.schedulertaskbean.pattern_required_add_documents");
	}

	String encoding = (String) addDocumentsOptions.get("encoding");

	if (encoding != null && encoding.trim().length() != 0) {
	    if (!com.sun.web.search.util.Util.isValidEncoding(encoding)) {
		Object[] s = {encoding};
		throw new AdminException(17,
		    "mbeans.schedulertaskbean.encoding_not_valid", s);
	    }
	}

    }

    /**
     * Looks up the virtual server named by "vs" and returns its first collection whose first name
     * equals "collection"; throws 49 when none matches.
     */
    private static SearchCollectionType getSearchCollectionElement(
	Configuration config, HashMap props) throws AdminException {

	String vs = (String)props.get("vs");
	String collection = (String)props.get("collection");

	SearchCollectionType[] collectionTypes =
		new ServerXmlHandler(config).getVirtualServerByName(vs)
		.getSearchCollection();
	for (int i = 0; i < collectionTypes.length; i++) {
	    if (collectionTypes[i].getName(0).equals(collection)) {
		return collectionTypes[i];
	    }
	}

	// collection not found.
	{
	    Object[] s = {collection,};

	    throw new AdminException(49,
		"mbeans.searchtaskbean.search_does_not_exist", s);
	}
    }


    /**
     * The add-documents command takes precedence over reindex; returns null when the event has
     * neither.
     */
    private static String getSearchCommand(SearchEventType event) {
	if (event.sizeAddDocuments() > 0) {
	    return "add-documents";
	} else if ((event.sizeReindex() > 0) &&
	    !event.getReindex(0).equals("false")) {
	    return "reindex";
	}
	return null;
    }

    /**
     * Like getEvent but scoped to one collection. An add-documents event must also have exactly
     * the given pattern, so a null pattern skips every add-documents event. Reindex events are
     * matched on time or interval alone.
     */
    private static SearchEventType getSearchEvent(SearchCollectionType collection,
	String command, String pattern, TimeType time, String interval)
	throws AdminException {

	SearchEventType[] events = collection.getSearchEvent();

	for (int i = 0; i < events.length; i++) {
	    SearchEventType event = events[i];

	    // compare the command name
	    if (getSearchCommand(event).equals(command)) {
		if (!command.equals("reindex")) {
		    if (pattern == null) {
			continue;
		    }

		    AddDocumentsType addDocuments = event.getAddDocuments(0);
		    String pat = addDocuments.getPattern();
		    if  (pat.equals(pattern)) {
			if (matchesTimeOrInterval(event, time, interval)) {
			    return event;
			}
		    }
		} else {
		    if (matchesTimeOrInterval(event, time, interval)) {
			return event;
		    }
		}
	    }
	}

	return null;
    }


    /**
     * Same matching as getSearchEvent without the time or interval test; a null pattern yields no
     * add-documents events.
     */
    private static ArrayList<SearchEventType> getAllSearchEventsForCommand(
	SearchCollectionType collection,
	String command,
	String pattern) {

	SearchEventType[] events = collection.getSearchEvent();
	ArrayList<SearchEventType> evts = new ArrayList<SearchEventType>();

	for (int i = 0; i < events.length; i++) {
	    if (getSearchCommand(events[i]).equals(command)) {
		if (!command.equals("reindex")) {
		    if (pattern == null) {
			continue;
		    }
		    AddDocumentsType addDocuments =
			events[i].getAddDocuments(0);
		    String pat = addDocuments.getPattern();
		    if  (pat.equals(pattern)) {
			evts.add(events[i]);
		    }
		} else {
		    evts.add(events[i]);
		}
	    }
	}
	return evts;
    }


    /**
     * Same row layout as getEventProperties. Add-documents events also carry "pattern", "encoding"
     * and "subdirs" on every row.
     */
    private static ArrayList getSearchEventProperties(SearchEventType event) {
	ArrayList events = new ArrayList();

	HashMap cmd = new HashMap();
	String searchCmd = getSearchCommand(event);

	// get the command name
	cmd.put("command", searchCmd);

	// get the enabled flag
	cmd.put("enabled", event.getEnabled(0));

	// get the pattern and encoding
	if (!searchCmd.equals("reindex")) {
	    AddDocumentsType addDocuments =
		event.getAddDocuments(0);
	    cmd.put("pattern", addDocuments.getPattern());
	    cmd.put("encoding", addDocuments.getDefaultEncoding());
	    cmd.put("subdirs", addDocuments.isIncludeSubdirectories());
	}

	HashMap interval;
	// Add interval if present
	if (event.getInterval(0) != null) {
	    interval = new HashMap();
	    interval.putAll(cmd);

	    interval.put("interval", event.getInterval(0));
	    events.add(interval);
	}

	// iterate over all the TimeType elements.
	TimeType[] times = event.getTime();

	for (int j = 0; j < times.length; j++) {
	    HashMap values = toMapTimeType(times[j]);
	    values.putAll(cmd);

	    events.add(values);
	}

	return events;
    }


    /**
     * Search counterpart of createEvent. The time and interval are read from addDocumentsOptions,
     * and the collection is chosen by "vs" and "collection" in commandOptions. The same
     * time-or-interval and duplicate checks apply, with add-documents events also keyed by
     * pattern.
     */
    public static void createSearchEvent(
	Configuration config,
	HashMap commandOptions,
	HashMap addDocumentsOptions) throws AdminException
    {
	try {
	    TimeType timeConfigBean = getTimeConfigBean(addDocumentsOptions);
	    String interval = (String)addDocumentsOptions.get("interval");
	    if ((timeConfigBean == null) &&
		((interval == null) || (interval.length() == 0))) {
		throw new AdminException(13,
		    "mbeans.schedulertaskbean.specify_time_or_interval");
	    }

	    if ((timeConfigBean != null) && (interval != null)) {
		throw new AdminException(14,
		    "mbeans.schedulertaskbean.specify_time_or_interval");
	    }

	    validateSearchProps(commandOptions, addDocumentsOptions);

	    String command = (String)commandOptions.get("command");
	    String pattern = (String)addDocumentsOptions.get("pattern");

	    SearchCollectionType collectionElement =
		getSearchCollectionElement(config, commandOptions);

	    SearchEventType targetSearchEvent =
		getSearchEvent(collectionElement, command, pattern,
		timeConfigBean, interval);

	    if ((targetSearchEvent != null) &&
		(timeConfigBean != null)) {
		Object[] s = {toStringTimeType(timeConfigBean)};

		throw new AdminException(48,
		    "mbeans.schedulertaskbean.cmd_already_scheduled", s);
	    } else if ((targetSearchEvent != null) &&
		(interval != null)) {

		Object[] s = {interval};

		throw new AdminException(48,
		    "mbeans.schedulertaskbean.cmd_already_scheduled_at_interval", s);
	    }

	    if (!command.equals("reindex")) {
		String encoding =
		    (String) addDocumentsOptions.get("encoding");
		String subdirectories =
		    (String) addDocumentsOptions.get("subdirs");
		// Subdirectories default to true when "subdirs" is absent; Boolean.valueOf gives true only
		// for "true", ignoring case.
		Boolean includeSubdirectories = Boolean.TRUE;
		if (subdirectories != null) {
		    includeSubdirectories = Boolean.valueOf(subdirectories);
		}
		AddDocumentsType addDocuments = null;
		if (targetSearchEvent == null) {
		    addDocuments = new AddDocumentsType();
		} else {
		    addDocuments = targetSearchEvent.getAddDocuments(0);
		}
		addDocuments.setDefaultEncoding(encoding);
		addDocuments.setIncludeSubdirectories(includeSubdirectories);
		if (targetSearchEvent == null) {
		    _logger.fine("Adding a new event for :" + command);
		    targetSearchEvent = new SearchEventType();
		    addDocuments.setPattern(pattern);
		    targetSearchEvent.addAddDocuments(addDocuments);
		    collectionElement.addSearchEvent(targetSearchEvent);
		}
	    } else if (targetSearchEvent == null) {
		targetSearchEvent = new SearchEventType();
		// A reindex event gets its "reindex" flag set to "true" through setCommand.
		setCommand(targetSearchEvent, command);
		collectionElement.addSearchEvent(targetSearchEvent);
	    }
	    // add the time stamps or interval
	    if (timeConfigBean != null) {
		targetSearchEvent.addTime(timeConfigBean);
	    }

	    if (interval != null) {
		ServerXmlHandler.setSingleValuedProperty(targetSearchEvent,
		    "interval", interval);
	    }

	    // Runs after the time or interval has been added, so the finished search event is what
	    // gets checked.
	    ServerXmlHandler.validate(targetSearchEvent);
	} catch (NotFoundException e) { }
    }


    /**
     * Mirrors handleEvent within one search collection, with add-documents events also matched by
     * pattern. Search properties are validated before the collection or event is looked up.
     */
    public static void handleSearchEvent(
	Configuration config,
	HashMap commandOptions,
	HashMap addDocumentsOptions,
	String action) throws AdminException {
	String command = (String)commandOptions.get("command");
	TimeType timeConfigBean = getTimeConfigBean(addDocumentsOptions);
	String interval = (String)addDocumentsOptions.get("interval");
	String pattern = (String)addDocumentsOptions.get("pattern");

	validateSearchProps(commandOptions, addDocumentsOptions);

	// Unlike handleEvent, this check runs after the TimeType is built, so time props without a
	// "time" key do not trigger it.
	if ((timeConfigBean != null) && (interval != null)) {
	    throw new AdminException(14,
		"mbeans.schedulertaskbean.specify_time_or_interval");
	}

	SearchCollectionType collectionElement =
	    getSearchCollectionElement(config, commandOptions);

	SearchEventType targetSearchEvent =
	    getSearchEvent(collectionElement, command, pattern,
	    timeConfigBean, interval);

	validateInput(targetSearchEvent, timeConfigBean, interval, command);

	if (action.equals("delete")) {
	    if (timeConfigBean != null) {
		TimeType[] times = targetSearchEvent.getTime();
		TimeType matchingTime = getMatchingTime(times, timeConfigBean);

		if (matchingTime == null) {
		    Object[] s = {
			command, toStringTimeType(timeConfigBean)
		    };

		    throw new AdminException(49,
			"mbeans.schedulertaskbean.cmd_not_configured_to_run", s);
		}

		targetSearchEvent.removeTime(matchingTime);
	    } else {
		if (interval != null) {
		    targetSearchEvent.removeValue("interval", 0);
		} else {
		    throw new AdminException(13,
			"mbeans.schedulertaskbean.specify_time_or_interval");
		}
	    }

	    if ((targetSearchEvent.sizeTime() == 0) &&
		(targetSearchEvent.sizeInterval() == 0)) {
		// An emptied search event is removed from its collection rather than from the server.
		collectionElement.removeSearchEvent(targetSearchEvent);
	    }
	} else {
	    if ((timeConfigBean == null) && (interval == null)) {

		ArrayList evts = getAllSearchEventsForCommand(collectionElement, command, pattern);

		if (evts.size() == 0) {
		    Object[] s = {
			command,
		    };

		    throw new AdminException(49,
			"mbeans.schedulertaskbean.no_event_configured_for_cmd", s);
		}

		try {
		    for (int i = 0; i < evts.size(); i++) {
			ServerXmlHandler.setSingleValuedProperty((ConfigBean)evts.get(i),
			    "enabled",
			    (action.equals("enable") ? "true" : "false"));
		    }
		} catch (NotFoundException e) {
		}
	    } else {
		ServerXmlHandler.setSingleValuedProperty(targetSearchEvent,
		    "enabled", (action.equals("enable") ? "true" : "false"));
	    }
	}
    }


    /**
     * params must name the virtual server ("vs") and the collection; rows come from every search
     * event in that collection.
     */
    public static ArrayList listSearchEvents(Configuration config, HashMap params)
	throws AdminException {
	ArrayList all = new ArrayList();

	SearchCollectionType collection = getSearchCollectionElement(config, params);

	SearchEventType[] events = collection.getSearchEvent();

	for (int i = 0; i < events.length; i++) {
	    all.addAll(getSearchEventProperties(events[i]));
	}

	return all;
    }


    /**
     * Throws 49 when a time or interval was given but nothing matched. With neither given it
     * passes, leaving the caller to handle every event for the command.
     */
    private static void validateInput(ConfigBean eventElement,
	TimeType timeConfigBean,
	String interval,
	String command) throws AdminException {

	if ((eventElement == null) && (timeConfigBean != null)) { // not configured

	    Object[] s = {command, toStringTimeType(timeConfigBean)};

	    throw new AdminException(49,
		"mbeans.schedulertaskbean.cmd_not_configured_to_run", s);
	} else if ((eventElement == null) && (interval != null)) {
	    Object[] s = {command, interval};

	    throw new AdminException(49,
		"mbeans.schedulertaskbean.cmd_not_configured_to_run_at_interval", s);
	}
    }
}
