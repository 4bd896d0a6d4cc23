/*
 * Base for request handlers: the constructor stores the servlet request and response, and
 * subclasses write their reply through render or its text, XML and JSON variants. Every variant
 * goes through render, which sets a UTF-8 content type and a no-cache header, writes the whole
 * string and flushes.
 */
package com.welvitor.business;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * 业务类基类：保存请求和响应，并以UTF-8输出文本、XML或JSON
 */
public abstract class AbstractBusiness {

	/**
	 * Kept for subclasses; this class itself only uses the response.
	 */
	protected HttpServletRequest request;

	protected HttpServletResponse response;

	public AbstractBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}

	// 输出内容
	protected void render(String text, String contentType) {
		try {
			// Set before getWriter, because the servlet API fixes the writer's encoding when the
			// writer is first obtained. For example, "text/xml" becomes "text/xml;charset=UTF-8".
			response.setContentType(contentType + ";charset=UTF-8");
			response.setHeader("Cache-Control", "no-cache");
			// A response gives either a writer or an output stream, not both, so a subclass that
			// already called getOutputStream makes this throw IllegalStateException.
			PrintWriter out = response.getWriter();
			out.write(text);
			out.flush();
		} catch (IOException e) {
			// The IOException is printed and swallowed, so the caller gets no signal that the
			// write failed.
			e.printStackTrace();
		}
	}

	// 输出文本
	protected void renderText(String text) {
		render(text, "text/html");
	}

	// 输出XML
	protected void renderXML(String xml) {
		render(xml, "text/xml");
	}

	// 输出JSON
	protected void renderJSON(Map<String, Object> map) {
		// The map's entries become the JSON members, so a map of {"ok": true} writes {"ok":true}
		// with type application/json.
		render(new JSONObject(map).toString(), "application/json");
	}
}
