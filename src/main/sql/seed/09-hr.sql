-- HR configuration: the preset ID document category and one attendance year with its monthly periods

INSERT INTO hr_tbl_idnocategory (id, code, name, description, use_status) VALUES
(1, '01', '身份证', '居民身份证', 0);

INSERT INTO hr_tbl_evalueyear (Id, Year, BeginDate, EndDate) VALUES
(1, 2025, '2025-01-01', '2025-12-31');

INSERT INTO hr_tbl_evalueperiod (Id, BeginDate, EndDate, PeriodNo, yearId, AttendanceStatus, SalaryStatus, WelfareStatus) VALUES
(1, '2025-01-01', '2025-01-31', 1, 1, 0, 0, 0),
(2, '2025-02-01', '2025-02-28', 2, 1, 0, 0, 0),
(3, '2025-03-01', '2025-03-31', 3, 1, 0, 0, 0),
(4, '2025-04-01', '2025-04-30', 4, 1, 0, 0, 0),
(5, '2025-05-01', '2025-05-31', 5, 1, 0, 0, 0),
(6, '2025-06-01', '2025-06-30', 6, 1, 0, 0, 0),
(7, '2025-07-01', '2025-07-31', 7, 1, 0, 0, 0),
(8, '2025-08-01', '2025-08-31', 8, 1, 0, 0, 0),
(9, '2025-09-01', '2025-09-30', 9, 1, 0, 0, 0),
(10, '2025-10-01', '2025-10-31', 10, 1, 0, 0, 0),
(11, '2025-11-01', '2025-11-30', 11, 1, 0, 0, 0),
(12, '2025-12-01', '2025-12-31', 12, 1, 0, 0, 0);
