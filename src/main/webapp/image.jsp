<%@ page contentType="image/jpeg" import="java.awt.*,java.awt.image.BufferedImage,java.util.Random,javax.imageio.ImageIO" %><%
	// 验证码：4位数字放入session的rand中
	response.setHeader("Cache-Control", "no-cache");
	Random random = new Random();
	String rand = String.valueOf(1000 + random.nextInt(9000));
	session.setAttribute("rand", rand);
	BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
	Graphics g = image.getGraphics();
	g.setColor(Color.WHITE);
	g.fillRect(0, 0, 60, 20);
	g.setColor(Color.BLACK);
	g.setFont(new Font("Monospaced", Font.BOLD, 16));
	g.drawString(rand, 8, 16);
	g.dispose();
	ImageIO.write(image, "JPEG", response.getOutputStream());
	out.clear();
	out = pageContext.pushBody();
%>
