/*
 * Servlet that draws a captcha image and records its text in the session for PassFilter.checkCode.
 * The caller supplies yzm_url, the page name that the code guards, and yzm_id. The session map
 * _yzm_url_key_ maps yzm_url to yzm_id, and the attribute yzm_id+yzm_url holds the code. The image
 * is sent as an uncached JPEG.
 */
package com.melvetra.plugin.safePassVerify;

import com.melvetra.core.common.IConst;
import com.melvetra.face.IMyRequest;
import com.melvetra.plugin.requestinputstream.requeststream.MultipartRequestWrapper;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class VerifyCodeServlet extends HttpServlet {

	private static final long serialVersionUID = -5051097528828603895L;

	// 宽度
	private int width = 100;

	// 高度
	private int height = 30;

	// 验证码字符个数
	private int codeCount = 4;

	// 字体高度
	private int fontHeight = height - 10;

	/**
	 * Horizontal step between characters. With width 100 and four characters, (100-4)/5 = 19, so
	 * text starts at x 19, 38, 57 and 76.
	 */
	private int codeX = (width - 4) / (codeCount + 1);

	// 验证码干扰线数
	private int lineCount = 16;

	/**
	 * Text baseline, 23 with the default height of 30.
	 */
	private int codeY = height - 7;

	char[] codeSequence = { 
			'A', 
			'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q',
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '3', '4',
			'5', '6', '7', '8', '9' 
			};

	public VerifyCodeServlet() {
		super();
	}

	/**
	 * Init parameters override width, height and codeCount. A parse failure is logged and leaves
	 * the remaining values at their defaults. The derived layout fields are recomputed afterwards
	 * in every case.
	 */
	public void init() throws ServletException {
		try{
			// 从web.xml中获取初始信息
			// 宽度
			String strWidth = this.getInitParameter("width");
			// 高度
			String strHeight = this.getInitParameter("height");
			// 字符个数
			String strCodeCount = this.getInitParameter("codeCount");
			if(strWidth!=null&&strWidth.length()!=0)
				width = Integer.parseInt(strWidth);
			if(strHeight!=null&&strHeight.length()!=0)
				height = Integer.parseInt(strHeight);
			if(strCodeCount!=null&&strCodeCount.length()!=0)
				codeCount = Integer.parseInt(strCodeCount);
		}catch (Exception e) {
			IConst.debug(e);
		}

		fontHeight = height - 10;
		codeX = (width - 4) / (codeCount + 1);
		codeY = height - 7;

	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// A multipart wrapper gets the shared parameter check before any drawing.
		if(request instanceof MultipartRequestWrapper){
			IMyRequest ft = ((IMyRequest)request);
			IConst.doCheckRequestParameter(request, response, ft.getHashMap(), ft.getHashKey());
		}
		// A request marked with inMeVerifyCodeServlet gets no image and no session change.
		if(null!=request.getAttribute("inMeVerifyCodeServlet")) return ;
	
		int charSeqLen = codeSequence.length;
		
		String yzm_id = request.getParameter("yzm_id");
		String yzm_url = request.getParameter("yzm_url");
		
		BufferedImage buffImg = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = buffImg.createGraphics();

		// 创建一个随机数生成器类
		Random random = new SecureRandom();
		// 设置背景色
		g.setColor(Color.LIGHT_GRAY);
		g.fillRect(0, 0, width, height);
		// 设置字体

		Font font = new Font("Fixedsys", Font.PLAIN, fontHeight);
		g.setFont(font);
		// 画边框
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, width - 1, height - 1);

		// 随机产生干扰线,使图像中的验证码不易被其他程序探测到
		g.setColor(Color.gray);
		// Draws sixteen short gray strokes, each reaching up to 11 pixels in x and y from a random
		// start.
		for (int i = 0; i < lineCount; i++) {
			int x = random.nextInt(width);
			int y = random.nextInt(height);
			int xl = random.nextInt(12);
			int yl = random.nextInt(12);
			g.drawLine(x, y, x + xl, y + yl);
		}

		StringBuffer code = new StringBuffer();
		// 取随机产生的认证码(字符表中不含I和O等易混字符)
		int red=0,green=0,blue=0;
		for (int i = 0; i < codeCount; i++) {
			//得到随机产生的验证码数字
			String strRand = String
					.valueOf(codeSequence[random.nextInt(charSeqLen)]);
			// In debug mode every character is T, so a four-character code is "TTTT".
			if(IConst.bMyDebug) strRand = "T";
			g.setColor(new Color(red, green, blue));
			g.drawString(strRand, (i + 1) * codeX, codeY);
			code.append(strRand);
		}
		
		HttpSession session = request.getSession();
		@SuppressWarnings("unchecked")
		Map<String,String> map = (Map<String,String>) session.getAttribute("_yzm_url_key_");
		// The map is created with the first image of a session, and later images add to it.
		if(null == map){
			map = new HashMap<String,String>();
			session.setAttribute("_yzm_url_key_",map);
		}
		
		// 将认证码存入session
		map.put(yzm_url,yzm_id);
		session.setAttribute(yzm_id+yzm_url, code.toString());
		
		// 禁止图像缓存
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		
		response.setContentType("image/jpeg");
		// 将图像输出到servlet输出流中
		ServletOutputStream sos = response.getOutputStream();
		ImageIO.write(buffImg, "jpeg", sos);
		sos.close();
	}
}
