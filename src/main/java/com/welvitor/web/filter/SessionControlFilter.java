/*
 * Servlet filter that passes exception pages straight through; its built-in list also contains
 * britenor.jsp and showImage.jsp. Every other request needs a session user under the configured
 * key that OnlineUserManager accepts. The request path must then fall under an entry of the
 * session's authlist, unless the role id is 1. init builds the exception list once, and doFilter
 * consults it per request before any session lookup. A failed login check redirects to OtherPage
 * and a failed permission check redirects to autherror.jsp.
 */
package com.welvitor.web.filter;

import com.welvitor.common.components.onlineuser.OnlineUserManager;
import com.drasario.domain.Employee;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 验证用户是否登录
 */
public class SessionControlFilter implements Filter {
	/**
	 * 从session中存放用户得Key
	 */
	private String strSessionKey;

	/**
	 * 用户登录从定向的URL
	 */
	private String strOtherPage;

	/**
	 * 存放不过滤得文件列表
	 */
	private List<String> exceptionPages = new ArrayList<String>();

	protected FilterConfig filterConfig;

	/**
	 * 不过滤的文件结尾
	 */
	private String[] exceptions = { ".gif", ".jpg", ".css", ".js", ".bmp",
			"image.jsp", "abboutus.html","britenor.jsp","showImage.jsp" };

	/**
	 * 初始化
	 */
	public void init(FilterConfig config) throws ServletException {
		filterConfig = config;
		strSessionKey = config.getInitParameter("SessionKey");
		strOtherPage = config.getInitParameter("OtherPage");

		String exceptionPagesString = config.getInitParameter("ExceptionPages");
		// The ExceptionPages parameter is split on semicolons; configured entries come first,
		// followed by the built-in names and suffixes.
		StringTokenizer stringTokenizer = new StringTokenizer(
				exceptionPagesString, ";");

		while (stringTokenizer.hasMoreTokens()) {
			exceptionPages.add(stringTokenizer.nextToken());
		}

		for (int i = 0; i < exceptions.length; i++) {
			exceptionPages.add(exceptions[i]);
		}
	}

	/**
	 * 控制过滤
	 */
	public void doFilter(ServletRequest srequest, ServletResponse sresponse,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) srequest;
		HttpServletResponse response = (HttpServletResponse) sresponse;
		// 容器规范化后的路径(已去掉路径参数、解码并处理"."和".."段)，含上下文路径
		String requestPath = request.getContextPath() + request.getServletPath()
				+ (request.getPathInfo() == null ? "" : request.getPathInfo());

		/**
		 * 验证是否过滤
		 */
		for (Iterator<String> iter = exceptionPages.iterator(); iter.hasNext();) {
			// Entries starting with a dot match as suffixes. Other entries must equal the whole
			// last path segment, so "image.jsp" matches /app/image.jsp but not /app/myimage.jsp.
			String page = iter.next();
			// 扩展名按结尾匹配，文件名须是路径的完整最后一段
			if (requestPath.endsWith(page.startsWith(".") ? page : "/" + page)) {
				chain.doFilter(request, response);

				return;
			}
		}
		
		/**
		 * 验证session是否存在
		 */
		Object sessionValue = request.getSession().getAttribute(strSessionKey);
		// isValidUser is reached only for a non-null attribute, and the attribute must be an
		// Employee or the cast throws.
		boolean flag = sessionValue != null && OnlineUserManager.getInstance().isValidUser(request.getSession(),(Employee) sessionValue);
		if ((sessionValue != null) && flag) {
			/**
			 * 验证权限
			 */
			boolean hasauth=false;
			// The role id is unboxed from the session and must be present once a user is logged
			// in. Role 1 bypasses the authlist entirely.
			int roleid = (Integer) request.getSession().getAttribute("session_roleid");
			if (roleid != 1) {
				
				List<String> authlist = (List<String>) request.getSession().getAttribute("authlist");
				// An entry matches the exact path or anything beneath it as a directory. For
				// example, /app/report allows /app/report/list but not /app/reports.
				for (String action:authlist){
					// 权限按整段路径匹配：路径与之相同，或在其目录之下
					if (requestPath.equals(action) || requestPath.startsWith(action.endsWith("/") ? action : action + "/")) {
						hasauth = true;
						break;
					}
				}
				
				
				
			} else {
				hasauth = true;
			}

			/**
			 * 转到请求
			 */
			if (hasauth) {
				chain.doFilter(request, response);
			} else {
				response.sendRedirect(request.getContextPath()+"/autherror.jsp");
			}
		} else {
			/**
			 * 重定向到登陆页面
			 */
			response.sendRedirect(request.getContextPath() + strOtherPage);
		}
	}

	public void destroy() {
		filterConfig = null;
		strOtherPage = null;
		strSessionKey = null;
	}

	public void setFilterConfig(FilterConfig filterConfig) {
		this.filterConfig = filterConfig;
	}
}
