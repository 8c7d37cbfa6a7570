// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the console masthead:
// user and server, logout (its LogOutHREF command) and help links, notification, alarms and
// running tasks from its model.
package com.sun.web.ui.taglib.masthead;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.sun.web.ui.taglib.help.CCHelpWindowTag;
import javax.servlet.http.HttpServletRequest;

public class CCPrimaryMastheadTag extends TagBase {
    public void setLogoutOnClick(String v) { set("logoutOnClick", v); }
    public void setNotificationHREF(String v) { set("notificationHREF", v); }
    public void setNotificationImageSrc(String v) { set("notificationImageSrc", v); }
    public void setNotificationMsg(String v) { set("notificationMsg", v); }
    public void setTasksRunningLabel(String v) { set("tasksRunningLabel", v); }

    protected String render(String body) {
        HttpServletRequest r = (HttpServletRequest) pageContext.getRequest();
        View v = child();
        Model m = v instanceof ContainerView ? ((ContainerView) v).getDefaultModel() : null;
        StringBuilder sb = new StringBuilder("<table class=\"MstTbl\" width=\"100%\"><tr><td class=\"MstTdUsr\">")
            .append(esc(localize("masthead.username"))).append(' ')
            .append(esc(r.getSession(false) == null ? null : r.getSession(false).getAttribute("userName")))
            .append(' ').append(esc(localize("masthead.server"))).append(' ').append(esc(r.getServerName()))
            .append("</td><td class=\"MstTdLnk\" align=\"right\"><a").append(a("href", logout(v)))
            .append(" target=\"_top\"").append(a("onclick", attr("logoutOnClick"))).append('>').append(esc(localize("masthead.logoutLink.text"))).append("</a>");
        Object help = m == null ? null : m.getValue("helpFileName");
        if (help != null) {
            sb.append(" | <a href=\"#\"").append(a("title", localize((String) m.getValue("helpTooltip"))))
                .append(a("onclick", "window.open('" + js(CCHelpWindowTag.helpURL(r, String.valueOf(help), null, null, null))
                    + "','help','width=750,height=550,resizable=yes,scrollbars=yes');return false;"))
                .append('>').append(esc(localize("masthead.helpLink.text"))).append("</a>");
        }
        sb.append("</td></tr>");
        if (attr("notificationMsg") != null) {
            sb.append("<tr><td colspan=\"2\"><a").append(a("href", attr("notificationHREF") == null ? "#" : attr("notificationHREF")))
                .append('>').append(attr("notificationImageSrc") == null ? "" : "<img" + a("src", attr("notificationImageSrc")) + " alt=\"\">")
                .append(esc(localize(attr("notificationMsg")))).append("</a></td></tr>");
        }
        if (m != null && (m.getValue("currentAlarmsLabel") != null || m.getValue("numTasks") != null)) {
            sb.append("<tr><td colspan=\"2\">");
            if (m.getValue("currentAlarmsLabel") != null) {
                sb.append(esc(localize((String) m.getValue("currentAlarmsLabel"))));
                for (String kind : new String[] {"Critical", "Major", "Minor"}) {
                    if (Boolean.TRUE.equals(m.getValue("show" + kind + "Alarms"))) {
                        sb.append(' ').append(esc(localize("masthead.alarm" + kind)));
                    }
                }
                if (m.getValue("downAlarms") != null) {
                    sb.append(' ').append(esc(localize("masthead.alarmDown"))).append(' ').append(m.getValue("downAlarms"));
                }
            }
            if (m.getValue("numTasks") != null) {
                sb.append(" <a").append(a("href", m.getValue("taskStatusHREF") == null ? "#" : m.getValue("taskStatusHREF")))
                    .append('>').append(esc(localize(attr("tasksRunningLabel")))).append(' ').append(m.getValue("numTasks"))
                    .append("</a>");
            }
            sb.append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }

    /** The logout link: the masthead's LogOutHREF command when it has one. */
    private String logout(View v) {
        return v instanceof ContainerViewBase && ((ContainerViewBase) v).isChildSupported("LogOutHREF")
            ? pageURL(pageName()) + "?" + qualifiedName() + ".LogOutHREF=" : "#";
    }
}
