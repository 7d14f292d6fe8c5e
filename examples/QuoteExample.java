import com.sydatro.sdk.SydatroClientAPI;

/**
 * Prints the quote and the ask price of each symbol, asked of one server:
 * java -cp target/classes examples/QuoteExample.java HOST PORT SYMBOL...
 */
public class QuoteExample {
	public static void main(String[] args) {
		SydatroClientAPI api = new SydatroClientAPI();
		api.addServerToPool(args[0], Integer.parseInt(args[1]));
		try {
			for (int i = 2; i < args.length; i++) {
				try {
					System.out.println(args[i] + " quote: " + api.quote(args[i]));
					System.out.println(args[i] + " ask price: " + api.askPrice(args[i]));
				} catch (RuntimeException e) {
					System.out.println(args[i] + ": " + e.getMessage());
				}
			}
		} finally {
			api.cleanup();
		}
	}
}
