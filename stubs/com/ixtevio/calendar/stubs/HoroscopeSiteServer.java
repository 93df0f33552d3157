package com.ixtevio.calendar.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Stand-in for the horoscope web site that AstroActivity reads (ZodiacConstants.SITE, through
 * CalendarPageParser), which cannot be reached here. It answers /astro/view/<sign>/day/,
 * /astro/view/<sign>/day/<yyyyMMdd> and /astro/view/<sign>/weekly/ with pages in the structure the
 * parser walks, made per request from the sign and the date (ratings and texts derived from both).
 * Plain java.net, so it runs on any JVM. Start: java -cp target/classes
 * com.ixtevio.calendar.stubs.HoroscopeSiteServer [port]; the app is pointed at it by the system
 * property astro.site=http://127.0.0.1:<port>, set before ZodiacConstants loads.
 */
public final class HoroscopeSiteServer implements Runnable {
	static final String[] SIGNS = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio",
			"sagittarius", "capricorn", "aquarius", "pisces"};
	static final String[] NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
			"射手座", "摩羯座", "水瓶座", "双鱼座"};
	static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色"};
	static final String[] MOODS = {"心情平稳，按部就班最好", "精力充沛，适合开始新计划", "宜放慢脚步，多听听身边人的意见",
			"人缘不错，合作事宜容易谈成", "注意休息，别让琐事打乱节奏"};
	private final ServerSocket socket;

	private HoroscopeSiteServer(ServerSocket socket) {
		this.socket = socket;
	}

	/** Listens on the loopback address; port 0 takes a free port. */
	public static HoroscopeSiteServer start(int port) throws IOException {
		HoroscopeSiteServer server = new HoroscopeSiteServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		Thread thread = new Thread(server, "horoscope-site");
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
	}

	public static void main(String[] args) throws Exception {
		HoroscopeSiteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("horoscope site at " + server.baseUrl() + "  (run the app with -Dastro.site=" + server.baseUrl() + ")");
		Thread.currentThread().join();
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
				String request = in.readLine(), line;
				while ((line = in.readLine()) != null && !line.isEmpty()) {
					// headers are read and ignored
				}
				String page = request == null ? null : page(request.split(" ")[1]);
				byte[] body = (page == null ? "not found" : page).getBytes("UTF-8");
				OutputStream out = client.getOutputStream();
				out.write(((page == null ? "HTTP/1.0 404 Not Found" : "HTTP/1.0 200 OK")
						+ "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + body.length
						+ "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
				out.write(body);
			} catch (IOException | RuntimeException e) {
				// a closed server or a client gone away: go on until the socket is closed
			}
		}
	}

	/** The page for a path, or null (404). */
	static String page(String path) {
		String[] part = path.split("/");
		int sign = part.length > 4 ? Arrays.asList(SIGNS).indexOf(part[3]) : -1;
		if (sign < 0 || !part[1].equals("astro") || !part[2].equals("view")) {
			return null;
		}
		Calendar day = Calendar.getInstance();
		if (part[4].equals("weekly") && part.length == 5) {
			return weekly(sign, day);
		}
		if (!part[4].equals("day") || part.length > 6) {
			return null;
		}
		if (part.length == 6) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			format.setLenient(false);
			try {
				day.setTime(format.parse(part[5]));
			} catch (ParseException e) {
				return null;
			}
		}
		return daily(sign, day);
	}

	/** Deterministic number 0..n-1 from the sign, the date and a slot. */
	private static int pick(int sign, Calendar day, int slot, int n) {
		int seed = (sign * 7919 + day.get(Calendar.YEAR) * 4001 + day.get(Calendar.DAY_OF_YEAR) * 613 + slot * 97) * 31;
		return ((seed ^ (seed >>> 7)) & 0x7fffffff) % n;
	}

	private static String stars(int count) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < count; i++) {
			b.append("<img src=\"star.png\"/>");
		}
		return b.toString();
	}

	private static String date(Calendar day) {
		return (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
	}

	/** Day page: four rated sections, five text sections and the summary, each in a "tab" block. */
	static String daily(int sign, Calendar day) {
		StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>")
				.append(NAMES[sign]).append(' ').append(day.get(Calendar.YEAR)).append('年').append(date(day)).append("</h1>\n");
		String[] rated = {"综合运势", "爱情运势", "工作状况", "理财投资"};
		for (int i = 0; i < rated.length; i++) {
			b.append("<div class=\"tab\"><h4>").append(rated[i]).append("</h4><p>")
					.append(stars(1 + pick(sign, day, i, 5))).append("</p></div>\n");
		}
		String[][] texts = {{"健康指数", "健康指数 " + (60 + pick(sign, day, 5, 40)) + "%"},
				{"商谈指数", "商谈指数 " + (60 + pick(sign, day, 6, 40)) + "%"},
				{"幸运颜色", "幸运颜色 " + COLORS[pick(sign, day, 7, COLORS.length)]},
				{"幸运数字", "幸运数字 " + (1 + pick(sign, day, 8, 9))},
				{"速配星座", "速配星座 " + NAMES[pick(sign, day, 9, 12)]}};
		for (String[] text : texts) {
			b.append("<div class=\"tab\"><h4>").append(text[0]).append("</h4><p>").append(text[1]).append("</p></div>\n");
		}
		return b.append("<div class=\"tab\"><div class=\"lotconts\">").append(NAMES[sign]).append(date(day)).append("：")
				.append(MOODS[pick(sign, day, 10, MOODS.length)]).append("。</div></div><div class=\"clear\"></div></body></html>\n")
				.toString();
	}

	/** Week page (Monday to Sunday of the given day): sections as the detail parser walks them. */
	static String weekly(int sign, Calendar day) {
		Calendar monday = (Calendar) day.clone();
		monday.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		Calendar sunday = (Calendar) monday.clone();
		sunday.add(Calendar.DAY_OF_MONTH, 6);
		Calendar red = (Calendar) monday.clone(), black = (Calendar) monday.clone();
		red.add(Calendar.DAY_OF_MONTH, pick(sign, monday, 20, 7));
		black.add(Calendar.DAY_OF_MONTH, pick(sign, monday, 21, 7));
		StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>").append(NAMES[sign])
				.append(' ').append(date(monday)).append('-').append(date(sunday)).append("</h1>\n<div class=\"notes\"><div>\n");
		b.append("<h4>整体运势").append(stars(1 + pick(sign, monday, 0, 5))).append("</h4><p>").append(date(monday)).append('至')
				.append(date(sunday)).append("：").append(MOODS[pick(sign, monday, 1, MOODS.length)]).append("。</p></div>\n");
		b.append("<div><h4>爱情运势</h4><em>有对象").append(stars(1 + pick(sign, monday, 2, 5))).append("</em><p>多些陪伴，少些计较。</p>")
				.append("<em>单身").append(stars(1 + pick(sign, monday, 3, 5))).append("</em><p>社交场合<br />容易遇到谈得来的人。</p></div>\n");
		String[] rated = {"健康运势", "工作学业", "活力指数"};
		for (int i = 0; i < rated.length; i++) {
			b.append("<div><h4>").append(rated[i]).append(stars(1 + pick(sign, monday, 4 + i, 5))).append("</h4><p>")
					.append(MOODS[pick(sign, monday, 7 + i, MOODS.length)]).append("。</p></div>\n");
		}
		b.append("<div><h4>红心日</h4><p>").append(date(red)).append("<br />诸事顺遂，适合表达心意。</p></div>\n");
		return b.append("<div><h4>黑梅日</h4><p>").append(date(black)).append("<br />凡事多想一步，避免冲动。<br />\n</p></div></div></body></html>\n")
				.toString();
	}
}
