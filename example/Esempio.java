import lanraRex.DatiFatturaBUS;
import lanraRex.VarieBUS;

/**
 * What a calling program does: reads the settings in example/ConnectionDefault, lists the sends
 * waiting and writes the DatiFattura file of each into the folder given on the command line.
 */
public class Esempio {

	public static void main(String[] args) {
		VarieBUS varieBUS = new VarieBUS();
		varieBUS.getProperties("example");
		DatiFatturaBUS datiFatturaBUS = new DatiFatturaBUS(varieBUS.getURL(), varieBUS.getDBLIB(), varieBUS.getUTEN(),
				varieBUS.getPSW(), varieBUS.getURL(), varieBUS.getDBType());

		String[][] invii = datiFatturaBUS.getProgrInvio("", "", "", "", false);
		if (invii == null) {
			System.out.println("Nessun invio in attesa.");
			return;
		}
		for (String[] invio : invii) {
			String file = args[0] + "/DatiFattura_" + invio[0] + ".xml";
			datiFatturaBUS.creaFile(invio[0], invio[1], invio[2], invio[3], file, false);
			System.out.println(invio[3] + " " + invio[0] + " -> " + file);
			System.out.println(datiFatturaBUS.getMsg());
		}
	}
}
