// Stand-in for the web UI component library's online help frames, served at /cchelp2/Masthead,
// /cchelp2/Navigator and /cchelp2/ButtonNav for the help frameset page (Help2Ie, Help2Nav4):
// the title, a link to the help file, and the back, forward, print and close buttons.
package com.sun.web.ui.servlet.help2;

import com.iplanet.jato.taglib.TagBase;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Help2FramesServlet extends HttpServlet {
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        ResourceBundle rb = ResourceBundle.getBundle("com.sun.web.ui.resources.Resources",
            req.getLocale() == null ? Locale.getDefault() : req.getLocale(), Help2FramesServlet.class.getClassLoader());
        String frame = req.getPathInfo() == null ? "" : req.getPathInfo();
        StringBuilder sb = new StringBuilder("<html><head><title>").append(TagBase.esc(req.getParameter("windowTitle")))
            .append("</title></head><body>");
        if (frame.equals("/Masthead")) {
            sb.append("<h1>").append(TagBase.esc(req.getParameter("mastheadTitle"))).append("</h1>");
        } else if (frame.equals("/Navigator")) {
            String file = req.getParameter("helpFile");
            sb.append("<a target=\"contentFrame\"").append(TagBase.a("href", req.getContextPath()
                + "/com_sun_web_ui/jsp/help2/" + (file == null ? "" : file))).append('>')
                .append(TagBase.esc(rb.getString("help.contents"))).append("</a>");
        } else if (frame.equals("/ButtonNav")) {
            sb.append("<form>").append(button(rb, "help.back", "top.contentFrame.history.back()"))
                .append(button(rb, "help.forward", "top.contentFrame.history.forward()"))
                .append(button(rb, "help.print", "top.contentFrame.focus(); top.contentFrame.print()"))
                .append(button(rb, "help.close", "top.close()")).append("</form>");
        } else {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        resp.setContentType("text/html; charset=UTF-8");
        resp.getWriter().print(sb.append("</body></html>"));
    }

    private static String button(ResourceBundle rb, String key, String script) {
        return "<input type=\"button\"" + TagBase.a("value", rb.getString(key)) + TagBase.a("onclick", script) + "> ";
    }
}
